/*
 * Holds two public String fields, v and i, and nothing else.
 */
package com.belvenix.response;

import java.io.Serializable;

public class DemandVideoInfo implements Serializable {
    public String v;
    public String i;
}
