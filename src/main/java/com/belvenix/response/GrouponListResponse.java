package com.belvenix.response;

import java.io.Serializable;

public class GrouponListResponse implements Serializable {
//    status:"状态码，用于判断请求结果，1为成功，其他为失败",
//    message:"消息，请求成功或失败的消息说明",
//    info {
//        page: "当前页码",
//        count: "总数据量",
//        pagesize: "总页数"
//    }

    public String status;
    public String message;

    public GrouponListData[] data;
    /**
     * info stays null when the reply omits paging details.
     */
    public ShopListPageInfo info;

}
