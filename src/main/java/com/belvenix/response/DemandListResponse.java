/*
 * Pairs status and message with DemandListData entries and a ShopListPageInfo object for paging.
 */
package com.belvenix.response;

import java.io.Serializable;

public class DemandListResponse implements Serializable {

//    status:"状态码，用于判断请求结果，1为成功，其他为失败",
//    message:"消息，请求成功或失败的消息说明",

    public String status;
    public String message;
    public DemandListData[] data;
    public ShopListPageInfo info;
}
