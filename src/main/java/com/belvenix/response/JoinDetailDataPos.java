/*
 * Position held as two strings, X and Y, with no numeric parsing here.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinDetailDataPos implements Serializable {

	public String X;
	public String Y;
}
