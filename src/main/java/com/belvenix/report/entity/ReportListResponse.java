/*
 * Holds one page of the report list: the paging counters and that page's RevelationsBean entries.
 */
package com.belvenix.report.entity;

import com.belvenix.response.base.BaseMsgRespone;

import java.io.Serializable;
import java.util.List;

public class ReportListResponse extends BaseMsgRespone {

    /**
     * returnCode : 0000
     * returnDesc : 获取报事列表成功
     */

    public ReturnDataBean returnData;

    public static class ReturnDataBean implements Serializable {
        /**
         * page : 1
         * pageSize : 10
         * total : 11
         * pages : 2
         */
        public String page;
        /**
         * All paging values are strings. In the sample, page size 10 and total 11 give 2 pages, so
         * callers must parse the values before doing arithmetic.
         */
        public String pageSize;
        public String total;
        public String pages;
        public List<RevelationsBean> revelations;
    }
}
