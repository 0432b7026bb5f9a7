/*
 * Holds the url of one image in a MyUGCDetailPost's image array.
 */
package com.belvenix.response;

public class MyUGCImageData implements java.io.Serializable {
	public String url;
}
