/*
 * Holds add_credits and total_credits, both as Strings rather than numbers.
 */
package com.belvenix.response;

import java.io.Serializable;

public class SignData implements Serializable {
	public String add_credits;
	public String total_credits;
}
