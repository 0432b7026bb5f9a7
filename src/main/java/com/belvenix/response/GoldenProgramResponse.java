/*
 * Same shape as CompereInfoResponse: CompereData items plus ShopListPageInfo paging data.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GoldenProgramResponse implements Serializable {

    public String status;
    public String message;
    public CompereData[] data;
    public ShopListPageInfo info;
}
