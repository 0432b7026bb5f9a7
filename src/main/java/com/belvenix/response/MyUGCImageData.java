package com.belvenix.response;

/**
 * Wraps a single image url; element type of MyUGCDetailPost.image.
 */
public class MyUGCImageData {
	public String url;
}
