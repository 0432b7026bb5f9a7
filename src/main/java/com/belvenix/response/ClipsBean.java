/*
 * Holds one clip's duration and index as strings plus an array of URL strings.
 */
package com.belvenix.response;

public class ClipsBean {
    public String duration;
    public String index;
    public String[] urls;
}
