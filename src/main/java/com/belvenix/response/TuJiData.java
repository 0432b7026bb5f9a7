/*
 * Serializable pair of an image string and a text string, with no logic.
 */
package com.belvenix.response;

import java.io.Serializable;

public class TuJiData implements Serializable {
	public String image;
	public String text;
}
