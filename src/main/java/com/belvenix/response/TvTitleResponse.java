/*
 * Wraps returnCode and returnDesc around a list of TvTitleData entries, the same code and
 * description pair that BaseMsgRespone declares.
 */
package com.belvenix.response;

import java.io.Serializable;
import java.util.List;

public class TvTitleResponse implements Serializable {
	public String returnCode;
	public String returnDesc;
	public List<TvTitleData> returnData;
}
