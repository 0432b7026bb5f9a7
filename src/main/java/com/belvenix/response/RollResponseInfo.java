/*
 * Paging data where count is a String and page, num and perpage are ints.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RollResponseInfo implements Serializable {
	public int page;
	public int num;
	public String count;
	public int perpage;
}
