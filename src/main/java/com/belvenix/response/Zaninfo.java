package com.belvenix.response;

/**
 * A liked item: user, article and like id.
 */
public class Zaninfo {
    public String uid;
    public String aid;
    public String id;

    public void setUid(String uid) { this.uid = uid; }

    public void setAid(String aid) { this.aid = aid; }

    public void setId(String id) { this.id = id; }
}
