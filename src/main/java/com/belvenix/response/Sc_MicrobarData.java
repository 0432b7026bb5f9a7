/*
 * Holds one row's ids, image, counts and text; huifu and count are Strings like the rest, and the
 * class is not Serializable.
 */
package com.belvenix.response;

public class Sc_MicrobarData {

    public String fid;
    public String gid;
    public String imgUrl;
    public String huifu;
    public String count;
    public String tid;
    public String name;
    public String title;

    public String message;

}
