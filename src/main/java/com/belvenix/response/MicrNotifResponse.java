/*
 * Adds a MicrNotifData array and PagerInfo paging to the fields inherited from BaseResponse.
 */
package com.belvenix.response;

import com.belvenix.response.base.BaseResponse;

/**
 * <p>
 * Discription:消息中心，微微微吧<br>
 */
public class MicrNotifResponse extends BaseResponse {

	public MicrNotifData[] data;
	public PagerInfo info;
}
