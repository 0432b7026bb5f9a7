/*
 * Pairs status and message with CompereDetailData entries and ShopListPageInfo paging data.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CompereDetailResponse implements Serializable {
    public String status;
    public String message;
    public CompereDetailData[] data;
    public ShopListPageInfo info;

}
