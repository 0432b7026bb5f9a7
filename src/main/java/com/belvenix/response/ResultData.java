package com.belvenix.response;

import java.io.Serializable;

/**
 * Holds a single int draw, which is 0 until it is set.
 */
public class ResultData implements Serializable {
	public int draw;
}
