/*
 * Pairs status and message with one FlagData object holding the four tag arrays.
 */
package com.belvenix.response;

import java.io.Serializable;

public class FlagResponse implements Serializable {
	public String status;
	public String message;
	public FlagData data;
}
