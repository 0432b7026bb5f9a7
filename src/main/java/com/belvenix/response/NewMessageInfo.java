/*
 * Paging data where count is a String but num, page and perpage are ints.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewMessageInfo implements Serializable {
	public String count;
    public int num;
    public int page;
    public int perpage;
}
