/*
 * Holds one banner's image URL, target URL, tid and fid, all as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class Banner implements Serializable {
    public String imgUrl;
    public String url;
    public String tid; //关联user表
    public String fid; //关联forum_forum表
}
