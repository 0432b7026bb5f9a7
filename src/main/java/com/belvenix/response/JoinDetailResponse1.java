/*
 * Status and message strings wrapping one JoinDetailData1 record.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinDetailResponse1 implements Serializable {

	public String status;
	public String message;
	public JoinDetailData1 data;
}
