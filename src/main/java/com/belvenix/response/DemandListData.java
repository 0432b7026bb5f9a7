/*
 * Holds one entry's subject, tid, views and link_share as strings, plus a nested DemandVideoInfo
 * object.
 */
package com.belvenix.response;

import java.io.Serializable;

public class DemandListData implements Serializable {
//    subject:"视频标题",
//    tid:"视频TID",
    public String subject;
    public String tid;
    public String views;
    public String link_share;
    public DemandVideoInfo video_info;
}
