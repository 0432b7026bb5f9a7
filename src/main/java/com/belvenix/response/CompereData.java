/*
 * Holds one list item's title, image, tid, fid, linktype and link_content, all stored as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CompereData implements Serializable {

    public String title; //标题
    public String img;  //主题列表页面封面图地址
    public String tid;
    public String fid;
    public String linktype;
    public String link_content; //主持人内容链接
}
