/*
 * Pairs status and message with CouponListData items and ShopListPageInfo paging data.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CouponListResponse implements Serializable {
    public String status;
    public String message;
    public CouponListData[] data;
    public ShopListPageInfo info;
}
