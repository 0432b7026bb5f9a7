/*
 * Holds one detail entry's message, dateline, title, tid, fid, username and image_url as strings,
 * plus an int isforum.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CompereDetailData implements Serializable {

    public String message;
    public String dateline;
    public String title;
    public String tid;
    public String fid;
    public String username;
    public String image_url;
    public int isforum;
}
