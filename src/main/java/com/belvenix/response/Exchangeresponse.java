/*
 * Holds message, status and op_token as strings, with code and rest_num typed as ints, so those
 * two can be compared numerically.
 */
package com.belvenix.response;

import java.io.Serializable;

public class Exchangeresponse implements Serializable
{
	public String message; //消息提示语
	public String status;
	public int code; //1-成功, -1-非法数据,-2-积分不足,-3-已领取过
	public String op_token; //领取编码
	public int rest_num; //商品剩余个数
}
