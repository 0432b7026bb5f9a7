/*
 * Three fixed PresentData slots, first to third, plus a content string.
 */
package com.belvenix.response;

import java.io.Serializable;

public class WheelData implements Serializable {
	public PresentData first;
	public PresentData second;
	public PresentData third;
	public String content;
}
