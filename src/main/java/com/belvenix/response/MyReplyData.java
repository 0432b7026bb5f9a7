/*
 * Holds one newcomment string.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyReplyData implements Serializable{
    //几条新的回复信息
    public String newcomment;
}
