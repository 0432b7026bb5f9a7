/*
 * Holds an image string, a link string and an integer duration as public fields.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ADData implements Serializable {
    public String image;
    public String adlink;
    public int duration;
}
