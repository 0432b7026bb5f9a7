/*
 * Holds one item's detail as strings: id, name, image, price, order count, brand, tag,
 * description, credits, paytype, purchase limit and time window. It also holds three arrays:
 * images, per-spec price and stock rows, and named spec groups.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GrouponDetailData implements Serializable {

//    group_id:团购ID
//    goods_name:"商品名称",
//    default_image:"商品默认图片",
//    price:"原价",
//    ordercount:"已团购人数",
//    brand:"品牌",
//    cate_name：标签,
//    description:"商品描述",
//    credits:"可用积分比列",
//    _images: 商品介绍图片
//    _specs: 商品规格

    public String group_id;
    public String goods_name;
    public String default_image;
    public String price;
    public String ordercount;
    public String brand;
    public String cate_name;
    public String description;
    public String credits;
    public String paytype;// 1购买数量不能超过最大限制  2不是
    /**
     * Kept as a String, so it must be parsed before it is compared with a requested quantity.
     */
    public String max_per_user;// 最大可购买的数量
    public String start_time;
    public String end_time;

    public GrouponDetailImg[] _images;
    /**
     * Each GrouponDetailSpecData row carries its own group_price and stock, separate from the
     * top-level price.
     */
    public GrouponDetailSpecData[] _specs;
    public GrouponDetailArrSpec[] arr_spec;

}
