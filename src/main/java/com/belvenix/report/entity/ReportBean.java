/*
 * Collects a report to submit along with its attached files. Upload results arrive as DataBean
 * lists, and addDataBean wraps each one as a ReportResource tagged with a type chosen by the
 * caller.
 */
package com.belvenix.report.entity;

import com.belvenix.response.entity.DataBean;

import java.util.ArrayList;
import java.util.List;

public class ReportBean {
    public String catalogId;
    public String content;
    public String location;
    public String x;
    public String y;
    public int type;
    public String source;
    public int isPublic;
    public String nickname;
    public String phone;
    public String avatar;

    public List<ReportResource> resourceList;

    /**
     * Creates the list lazily, so resourceList stays null until the first call; passing the same
     * items twice adds them twice.
     */
    public void addDataBean(List<DataBean> dataBeen, String type) {
        if (resourceList == null) {
            resourceList = new ArrayList<>();
        }
        for (DataBean dataBean : dataBeen) {
            resourceList.add(new ReportResource(dataBean, type));
        }
    }

    /**
     * Empties the list but keeps it; does nothing if no list was created yet.
     */
    public void clearDateBean() {
        if (resourceList != null)
            resourceList.clear();
    }

    public static class ReportResource {
        public String type;
        public String path;
        public String name;
        public String description;

        /**
         * Both name and description take the filename; path takes the url.
         */
        public ReportResource(DataBean dataBean, String type) {
            this.name = dataBean.filename;
            this.path = dataBean.url;
            this.type = type;
            this.description = dataBean.filename;
        }
    }

}
