package com.belvenix.response;

import java.io.Serializable;

public class ExchangeRecordData_V1 implements Serializable {
    //name:"商品名称",
    //        image:"图片网址",
    //        cur_price:"价格",
    //        tid:"商品ID",
    //        poststatus:"订单状态" 306-待发货、307-已发货、309-待收货

    public String name; //name:"商品名称",
    public String image; //image:"图片网址",
    public String cur_price; //cur_price:"价格",
    public String tid; //tid:"商品ID",

    /**
     * poststatus is a string, so compare codes as text, e.g. "306", not 306.
     */
    public String poststatus; //状态 306-待发货、307-已发货、309-待收货

}
