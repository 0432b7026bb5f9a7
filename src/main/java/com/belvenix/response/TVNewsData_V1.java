/*
 * Groups NewsData items under a fid and title, without any paging.
 */
package com.belvenix.response;

import java.io.Serializable;

public class TVNewsData_V1 implements Serializable {
	public String fid;
	public String title;

	public NewsData[] data;
}
