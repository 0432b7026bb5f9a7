/*
 * Status and message with two arrays, Weiba_zhidin and Weiba_tiezi, plus one MicroBarDetailData
 * and PagerInfo paging.
 */
package com.belvenix.response;

public class MicroBarDetailResponce {
	public String status;
	public String message;
	//(1:置顶微吧信息，0：本吧微吧信息)
	public MicroBarDetailzhiding[] Weiba_zhidin;
	public MicroBarDetailtiezi[] Weiba_tiezi;
	public MicroBarDetailData data;
	public PagerInfo info;

}
