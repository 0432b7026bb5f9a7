/*
 * Holds one theme's image string plus integer area and func codes, both of which default to 0.
 */
package com.belvenix.response;

import java.io.Serializable;

public class HomePageTheme implements Serializable {

	public String img;
	public int area;
	public int func;
}
