package com.belvenix.response;

import java.io.Serializable;

public class ExchangeReponse_V1 implements Serializable {

    /**
     * status		状态码	用于判断请求结果，1为成功，其他为失败
     * message		消息	请求成功或失败的消息说明
     * code			错误码	返回成功为1，没有错误码，-1-数据有误，-2-积分不足，-3-已领取过
     * op_token		领取编号
     */

    public String status;
    public String message;
    /**
     * code is a string, so compare "-2" as text, not as a number.
     */
    public String code;
    public String op_token;
}
