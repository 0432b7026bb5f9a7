/*
 * Followed-account entry with the follow id, type and time as Strings and a nested InfoBean
 * holding avatar, desc and verifyLogo.
 */
package com.belvenix.response.entity;

public class AttentionBean {

    public String FollowID;
    public String FollowType;
    public String AddTime;
    public InfoBean info;

    public static class InfoBean {

        public String avatar;
        public String desc;
        public String verifyLogo;
    }
}
