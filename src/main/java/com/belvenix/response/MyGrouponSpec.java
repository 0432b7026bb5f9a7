/*
 * One spec line: price, qty and spec, all strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyGrouponSpec implements Serializable{

	public String price;
	public String qty;
	public String spec;
}
