/*
 * Wraps a return code and description around ReturnDataBean, whose hots list holds HotCommentData
 * entries.
 */
package com.belvenix.response;

import java.io.Serializable;
import java.util.List;

public class HotCommentResponse implements Serializable {

	public String returnCode;
	public String returnDesc;
	public ReturnDataBean returnData;

	public static class ReturnDataBean {

		public List<HotCommentData> hots;
	}
}
