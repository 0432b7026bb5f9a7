/*
 * Serializable record of three strings: sort, link and name.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UgcData implements Serializable {
	public String sort;
	public String link;
	public String name;
}
