package com.belvenix.response;

import java.io.Serializable;

/**
 * Has the same fields as MicroCommunityTabInfo but is a distinct type.
 */
public class MoreDemandTabInfo implements Serializable{
	
	//title  栏目名称   image 图片的url   fid栏目的ID
	public String title;
	public String image;
	public String fid;

}
