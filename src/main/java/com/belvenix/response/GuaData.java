/*
 * Holds a content string, an int draw and three PresentData objects named first, second and third.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GuaData implements Serializable {

    public String content;
    public int draw;

    public PresentData first;
    public PresentData second;
    public PresentData third;
}
