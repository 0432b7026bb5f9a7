/*
 * Describes one ad entry with display, link and paging fields, inheriting the int subType from
 * ObjectInfo, plus a nested list of VR sources.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsAd extends ObjectInfo implements Serializable {
	public String type;
	public String img;
	public String newid;
	public String title;
	public String description;
	public String link_content;
	public int position;
	public int page;
	public String vr_type;
	public String time;
	public VrUrlBean[] vr_url;
	/**
	 * The nested types must stay Serializable, or serializing a NewsAd with a non-null vr_url
	 * throws NotSerializableException.
	 */
	public static class VrUrlBean implements Serializable {
		public String type;
		public FormatsBean[] formats;
		public static class FormatsBean implements Serializable {
			public String fileTypeId;
			public String liveStream;
			public String title;
			public String url;
		}
	}
}
