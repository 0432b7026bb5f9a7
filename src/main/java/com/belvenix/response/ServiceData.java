/*
 * Holds a name, key, img and link String for one service entry.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ServiceData implements Serializable {
	public String name;
	public String key;
	public String img;
	public String link;
}
