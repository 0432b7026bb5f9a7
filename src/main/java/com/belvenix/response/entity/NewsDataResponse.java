/*
 * One page of news: returnCode and returnDesc around paging Strings, a NewsBean list and a
 * BannerItem list. Each class declared here is Serializable, the outer one through the empty
 * entity.BaseResponse.
 */
package com.belvenix.response.entity;

import java.io.Serializable;
import java.util.List;

public class NewsDataResponse extends BaseResponse{

    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;


    public static class ReturnDataBean implements Serializable{
        public String total;
        public String page;
        public String pages;
        public String pageSize;
        public List<NewsBean> news;
        public List<BannerItem> banner;
    }
}
