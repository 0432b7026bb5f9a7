/*
 * Holds the reply that carries three lookup lists (type, location and catalog) together with a
 * return code and description. The sample above shows code 0000 with filled lists.
 */
package com.belvenix.report.entity;

import java.io.Serializable;
import java.util.List;

public class ReportCommonResponse implements Serializable {


    /**
     * returnData : {"type":[{"value":"1","description":"表扬"}],"location":[{"value":"1","description":"男宿舍"}],"catalog":[{"value":"1","description":"上海"}]}
     * returnCode : 0000
     * returnDesc : 获取问题列表成功
     */

    public ReturnDataBean returnData;
    public String returnCode;
    public String returnDesc;

    /**
     * All three lists use the same entry type, EventTypeBean.
     */
    public static class ReturnDataBean implements Serializable {
        public List<EventTypeBean> type;
        public List<EventTypeBean> location;
        public List<EventTypeBean> catalog;
    }
}
