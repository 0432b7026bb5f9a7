package com.belvenix.response;

import java.io.Serializable;

public class GrouponBuyData implements Serializable {

//    byvar	变量	值类型	描述
//    error_code	错误信息代码	string	1为成功，其他为错误代码
//    order_no	订单号	string	订单编号
//    payment_url	订单支付地址	string	有40%收益的团购商品返回支付网址，其它直接返回团购成功

    public String error_code;
    public String order_no;
    public String payment_url;
    /**
     * is_payment is an int and reads 0 when absent.
     */
    public int is_payment;

}
