/*
 * Holds name, mail_addr and ext_price Strings, plus user_credits as an int.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopDetailBuyData implements Serializable {
	public String name;
	public String mail_addr;
	public String ext_price;
	public int user_credits;
}
