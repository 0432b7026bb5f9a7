/*
 * Same shape as CompereInfoResponse, but its data array holds CompereData_V1 items.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CompereInfoResponse_V1 implements Serializable {

    public String status;
    public String message;
    public CompereData_V1[] data;
    public ShopListPageInfo info;
}
