/*
 * Holds one list entry's group_id, name, image, original price, group price and order count, all
 * as strings. Price comparisons therefore need parsing first.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GrouponListData implements Serializable {

//    group_id:"相关商品ID",
//    goods_name:"商品名称",
//    default_image:"商品默认图片",
//    price:"原价",
//    group_price:"团购价",
//    ordercount:"已团购人数"

    public String group_id;
    public String goods_name;
    public String default_image;
    public String price;
    public String group_price;
    public String ordercount;
}
