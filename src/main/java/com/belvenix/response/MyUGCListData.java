/*
 * Holds one list row's subject, author, created_at and post_id, all kept as Strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyUGCListData implements Serializable {
	public String subject;
	public String author;
	public String created_at;
	public String post_id;
}
