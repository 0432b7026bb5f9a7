/*
 * One entry: Tnum, imgUrl, fid, weiba_name and gzid, all strings.
 */
package com.belvenix.response;

public class MoreMicro_twoData {

	//Tnum:今日发帖量
	public String Tnum;
	public String imgUrl;
	public String fid;
	public String weiba_name;
	public String gzid;
}
