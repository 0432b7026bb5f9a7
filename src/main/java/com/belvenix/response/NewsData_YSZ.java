/*
 * Groups lunbo entries (NewsLunboInfo_YSZ) and news entries (NewsNewsInfo_YSZ) into one payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsData_YSZ implements Serializable {
	public NewsLunboInfo_YSZ[] lunbo;
	public NewsNewsInfo_YSZ[] news;
}
