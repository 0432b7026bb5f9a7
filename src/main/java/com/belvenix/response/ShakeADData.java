/*
 * Holds an img and a link String for a single ad.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShakeADData implements Serializable {
	public String img;
	public String link;
}
