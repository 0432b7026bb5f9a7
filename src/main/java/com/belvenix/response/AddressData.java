/*
 * Holds one address record. pid and cid are ints, while zone and every other field stay strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class AddressData implements Serializable {
    public String mid;
    public String name;
    public String phone; //手机号码
    public int pid; //省份ID
    public int cid; //城市ID
    public String zone; //区ID
    public String street; //具体地址
    public String postcode; //地址邮政编码
}
