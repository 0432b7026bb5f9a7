/*
 * Pairs status and message with ShopListItemInfo records and ShopListPageInfo paging data.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ExchangeRecordResponse implements Serializable {
    public String status;
    public String message;
    public ShopListItemInfo[] data;
    public ShopListPageInfo info;
}
