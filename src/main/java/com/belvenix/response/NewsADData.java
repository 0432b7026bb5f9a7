/*
 * Groups an array of NewsImage entries with an array of NewsAd entries.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsADData implements Serializable {
	public NewsImage[] image;
	public NewsAd[] ad;
}
