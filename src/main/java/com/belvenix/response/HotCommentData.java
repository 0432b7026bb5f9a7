/*
 * Describes one comment: author details, title, content, counters, a flag, a time string and two
 * nested types that declare no fields.
 */
package com.belvenix.response;

import java.io.Serializable;

public class HotCommentData implements Serializable {

    public String uid;
    public String devices;
    public String nickName;
    public int type;
    public String title;
    public int praiseCount;
    /**
     * ReplaysBean and PraiseInfoBean declare no fields, so an instance of either carries no
     * readable values.
     */
    public ReplaysBean replays;
    public int commentId;
    public PraiseInfoBean praiseInfo;
    public String avatar;
    public String location;
    public String content;
    public int replayCount;
    public int flag;//0表示非楼主，1表示楼主
    public String addTime;

    public static class PraiseInfoBean {
    }

    public static class ReplaysBean {
    }
}
