/*
 * Holds one user's address and contact fields and credits, all as strings, plus ratio as an int.
 * credits must be parsed before any arithmetic with ratio.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GrouponAddressScoreData  implements Serializable{

    public String address_id;
    public String uid;
    public String username;
    public String realname;
    public String address_zone;
    public String address_street;
    public String address_postcode;
    public String mobile;
    public String email;
    public String credits;
    public int ratio; //消耗积分比例
}
