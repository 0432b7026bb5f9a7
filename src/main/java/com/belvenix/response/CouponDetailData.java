package com.belvenix.response;

import java.io.Serializable;

public class CouponDetailData implements Serializable {
    /**
     * "id":"1",  优惠券活动ID

     "name":"眼镜优惠券",    优惠券名称

     "imgurl":"...",   优惠券图片链接

     "price":"眼镜市场价：￥15",    眼镜市场价

     "description":"领取79券满减50\n 领取配镜劵满减100元", 优惠券功能描述

     "credit":"兑换积分：30",  优惠券兑换积分

     "latitude":"39.123431",  商家所在位置维度

     "longitude":"109.123431",  商家所在位置经度

     "has_count":"94",
     * "end_time":"2016-01-05 00:00:00",结束日期
     * "stop_time":"2016-01-01 00:00:00",开始日期
     * "moreurl":"http://xxxxxxx"
     */


    public String id;

    public String name;

    public String imgurl;

    /**
     * Per the sample, price and credit are labelled text, not bare numbers.
     */
    public String price;

    public String description;

    public String credit;

    /**
     * latitude and longitude are strings; parse them to double before mapping.
     */
    public String latitude;

    public String longitude;

    public String has_count;

    public String end_time;
    public String stop_time;

    public String moreurl;
}
