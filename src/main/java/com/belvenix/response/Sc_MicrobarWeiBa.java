/*
 * Holds fid, gid, imgUrl and name, a subset of the fields in Sc_MicrobarData.
 */
package com.belvenix.response;

public class Sc_MicrobarWeiBa {

    public String fid;
    public String gid;
    public String imgUrl;
    public String name;
}
