/*
 * Two strings per picture, orig and thumb.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityPicDetail implements Serializable{
	
	//orig：原图  thumb:缩略图
	public String orig;
	public String thumb;
	
}
