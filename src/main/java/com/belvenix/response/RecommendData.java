/*
 * Holds an image, a title and a fid for one recommend_tv entry of the TV responses.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RecommendData implements Serializable {
	public String image;
	public String title;
	public String fid;
}
