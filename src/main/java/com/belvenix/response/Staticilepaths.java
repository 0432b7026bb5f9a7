/*
 * Holds a playerpath and pointpath pair for one NewsResponse.staticilepaths entry.
 */
package com.belvenix.response;

import java.io.Serializable;

public class Staticilepaths implements Serializable {
	public String playerpath;
	public String pointpath;
}
