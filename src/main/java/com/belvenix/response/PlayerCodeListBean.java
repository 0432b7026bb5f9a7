/*
 * Holds a playerCode, a name and a defaultFlag String; it is not Serializable.
 */
package com.belvenix.response;

public class PlayerCodeListBean {

    public String playerCode;
    public String name;
    public String defaultFlag;
}
