/*
 * Same shape as JoinDetailDataPos: string X and Y coordinates.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinDetailDataPos1 implements Serializable {

	public String X;
	public String Y;
}
