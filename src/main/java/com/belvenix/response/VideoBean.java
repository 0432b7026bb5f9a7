/*
 * Video record that is not Serializable. duration and classifyType are ints and the other scalars
 * are Strings. Playback data sits in the nested vodAddress and in the playerCodeList array.
 */
package com.belvenix.response;

public class VideoBean {

	public String id;
	public String title;
	public String subTitle;
	public int duration;
	public String catalogId;
	public String description;
	public String imagePath;
	public String tag;
	public String createTime;
	public int classifyType;
	public VodAddressBean vodAddress;
	public String barrage;
	public String interfacesTypes;
	public String sourceFrom;
	public String status;
	public String shareEmbedUrl;
	public PlayerCodeListBean[] playerCodeList;
	public String playTime;
	public String publishedTime;
	public String shareSwfUrl;
	public String programLength;

}
