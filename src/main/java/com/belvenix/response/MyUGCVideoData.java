/*
 * Holds a videoaddr and videothumb pair, the same two fields MyUGCDetailPost carries inline.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyUGCVideoData implements Serializable {
	public String videoaddr;
	public String videothumb;
}
