/*
 * Pairs an image String with its text for one slot of NewsImage.imgdata.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsImageData implements Serializable {
	public String image;
	public String text;
}
