/*
 * Paged list of FollowsBean under returnCode and returnDesc; every paging value is a String.
 */
package com.belvenix.response.entity;

import java.util.List;

public class FollowsResponse extends BaseResponse {

    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;

    /**
     * Extends the empty same-package BaseResponse, which makes this nested holder Serializable
     * too.
     */
    public static class ReturnDataBean extends BaseResponse {
        public String page;
        public String pageSize;
        public String total;
        public String pages;
        public List<FollowsBean> follows;
    }

}
