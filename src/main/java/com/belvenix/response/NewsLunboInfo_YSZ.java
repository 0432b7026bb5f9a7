/*
 * Holds one lunbo entry of NewsData_YSZ: the same five String fields as NewsLunBoData, plus
 * vr_type, commentflag and a vr_url array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsLunboInfo_YSZ implements Serializable {
	public String tid;
	public String title;
	public String img;
	public String link_content;
	public String linktype;
	public String vr_type;
	public String commentflag;
	public VrUrlBean[] vr_url;
	/**
	 * This VrUrlBean is its own type, separate from NewsAd.VrUrlBean despite the same shape, so
	 * values cannot be assigned across.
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
