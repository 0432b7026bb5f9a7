/*
 * Holds one category's name, logo and cid, all as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CouponListHeaderData implements Serializable {
    public String category_name;
    public String category_logo;
    public String cid;
}
