/*
 * Paging data with all-int fields; unlike the other pager classes in this package it is not
 * Serializable.
 */
package com.belvenix.response;

public class PagerInfo {
	public int page;
	public int num;
	public int count;
	public int perpage;
}
