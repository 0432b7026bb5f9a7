/*
 * Holds one list entry's fid, Eid, time, title, image, tieba value and comment and praise counts,
 * all as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ArticleListData implements Serializable {
    public String fid;
    public String Eid;
    public String time;
    public String title;
    public String imgUrl;
    public String tieba;
    public String comment_num;
    public String praise_num;
}
