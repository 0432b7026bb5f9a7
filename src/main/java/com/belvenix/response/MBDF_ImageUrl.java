/*
 * Wraps a single imageUrl string.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MBDF_ImageUrl implements Serializable {

	public String imageUrl;
}
