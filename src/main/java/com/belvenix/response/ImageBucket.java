/*
 * Groups ImageItem entries under a bucket name; count starts at 0 and is a separate field, not
 * derived from imageList.
 */
package com.belvenix.response;

import java.util.List;

/**
 * <p>
 * Discription: 封装图片bucket<br>
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;

}
