/*
 * Adds a MsgRemindData array to the fields inherited from BaseResponse.
 */
package com.belvenix.response;

import com.belvenix.response.base.BaseResponse;

/**
 * <p>
 * Discription:微微微吧消息提醒<br>
 * 
 */
public class MsgRemindResponse extends BaseResponse {

	public MsgRemindData[] data;

}
