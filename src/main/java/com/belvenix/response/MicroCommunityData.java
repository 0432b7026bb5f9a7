/*
 * Title, image and id strings for one section.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityData implements Serializable{

	//title:对应的类型(板块)	image：板块对应的图片	id:板块的id
	public String title;
	public String image;
	public String id;
}
