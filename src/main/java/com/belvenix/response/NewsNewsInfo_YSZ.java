/*
 * Holds one news entry of NewsData_YSZ, inheriting subType from ObjectInfo; type and isvideo are
 * ints, unlike the String type on NewsAd.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsNewsInfo_YSZ extends ObjectInfo implements Serializable {
	public String newid;
	public String datetime;
	public String title;
	public String description;
	public String img;
	public int type;
	public String link_content;
	public String commentflag;
	public String vr_type;
	public VrUrlBean[] vr_url;
	public int isvideo;
	public static class VrUrlBean implements Serializable {
		public String type;
		public FormatsBean[] formats;
		/**
		 * This FormatsBean keeps only title and url, without the fileTypeId and liveStream found
		 * in the other VR format classes.
		 */
		public static class FormatsBean implements Serializable {
			public String title;
			public String url;
		}
	}

}
