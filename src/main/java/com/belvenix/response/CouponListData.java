package com.belvenix.response;

import java.io.Serializable;

public class CouponListData implements Serializable {
    /**
     * "name":" 优惠券活动名称",
     "imgurl":"...",
     "id":1,  -- 优惠券活动ID
     "cid":"3",
     "credit":"兑换积分：30" ,
     "latitude":"39.123431",  商家所在位置维度
     "longitude":" 109.123431",  商家所在位置经度
     */

    public String name;

    public String imgurl;

    public String id;

    public String cid;

    public String credit;

    public String latitude;

    /**
     * Per the sample, longitude may carry a leading space; trim before parsing as a number.
     */
    public String longitude;
}
