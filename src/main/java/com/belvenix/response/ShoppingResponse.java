/*
 * Holds a desc and a price String together with an int image field.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShoppingResponse implements Serializable {
	public String desc;
	public int image;
	public String price;
}
