/*
 * Holds one report entry from the list reply. Its fields match
 * ReportDetialResponse.ReturnDataBean, except that it adds topflag and has no status. It and its
 * nested types are Serializable.
 */
package com.belvenix.report.entity;

import java.io.Serializable;
import java.util.List;

public class RevelationsBean implements Serializable {
    public List<String> image;
    public List<String> audio;
    public List<VideoBean> video;
    public int id;
    public int catalogId;
    public String catalogName;
    public int type;
    /**
     * Because it is an int, an entry that never gets a value reads as 0.
     */
    public int topflag;
    public String typeName;
    public String content;
    public String location;
    public String x;
    public String y;
    public String devices;
    public String addTime;
    public String modifyTime;
    public String replyContent;
    public String uid;
    public String nickName;
    public String avatar;

    /**
     * A separate type from the detail reply's VideoBean even though the fields are the same, so
     * one cannot be assigned to the other.
     */
    public static class VideoBean implements Serializable{
        public String type;
        public List<FormatsBean> formats;

        public static class FormatsBean implements Serializable{
            public String relativeUrl;
            public String title;
            public String image;
            public String url;
        }
    }
}
