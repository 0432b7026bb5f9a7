/*
 * Same shape as ExchangeRecordResponse, but data holds ExchangeRecordData_V1 records instead of
 * ShopListItemInfo.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ExchangeRecordResponse_V1 implements Serializable {
    public String status;
    public String message;
    public ExchangeRecordData_V1[] data;
    public ShopListPageInfo info;
}
