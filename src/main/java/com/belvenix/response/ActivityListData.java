/*
 * Holds one listing record with ids, image, title, every, address, distance, city, start and end
 * times, count and credit. All fields are strings, so callers must parse any number or time.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ActivityListData implements Serializable {
    public String fid;
    public String eid;
    public String imgUrl;
    public String title;
    public String every;
    public String address;
    public String distance;
    public String city;
    public String start_time;
    public String end_time;
    public String count;
    public String credit;
}
