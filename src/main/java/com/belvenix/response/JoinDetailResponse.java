/*
 * Status and message strings wrapping one JoinDetailData record.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinDetailResponse implements Serializable {

	public String status;
	public String message;
	public JoinDetailData data;
}
