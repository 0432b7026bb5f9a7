/*
 * Holds introduction, address and title as strings, with imgUrl typed as an int.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GroupItemResponse implements Serializable {
	public int imgUrl;
	public String introduction;
	public String address;
	public String title;
}
