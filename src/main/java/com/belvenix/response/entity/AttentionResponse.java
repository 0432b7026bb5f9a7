/*
 * Paged list of AttentionBean follows under returnCode and returnDesc; every paging value is a
 * String.
 */
package com.belvenix.response.entity;

import java.util.List;

/**
 * With no import, this BaseResponse is the empty class in the same package, so it adds only the
 * Serializable marker.
 */
public class AttentionResponse extends BaseResponse {

    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String page;
        public String pages;
        public String total;
        public String pageSize;
        public List<AttentionBean> follows;

    }
}
