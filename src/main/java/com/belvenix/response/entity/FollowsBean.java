/*
 * Followed-content entry with the follow id, type and time as Strings, plus an InfoBean whose ids
 * and counters are ints and whose catalogname and addTime are Strings.
 */
package com.belvenix.response.entity;

public class FollowsBean {

    public String FollowID;
    public String FollowType;
    public String AddTime;
    public InfoBean info;

    public static class InfoBean {
        public String logo;
        public String title;
        public String addTime;
        public String catalogname;
        public int catalogId;
        public int commentCount;
        public int type;
        public String url;
        public int id;
        public int hitCount;
        public int favorCount;
    }
}
