/*
 * Holds one news item's title and localurl strings, with no logic.
 */
package com.belvenix.response;

import java.io.Serializable;

public class HotNewsData implements Serializable{

	public String title;
	public String localurl;
}
