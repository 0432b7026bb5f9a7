/*
 * Pairs status and message with CompereData items and ShopListPageInfo paging data.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CompereInfoResponse implements Serializable {
    public String status;
    public String message;
    public CompereData[] data;
    public ShopListPageInfo info;
}
