/*
 * Holds a reply that lists catalog entries under returnData, each with an id and a name stored as
 * strings.
 */
package com.belvenix.report.entity;

import com.belvenix.response.base.BaseMsgRespone;

import java.util.List;

public class ReportResponse extends BaseMsgRespone {


    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public List<CatalogBean> catalog;

        public static class CatalogBean {
            /**
             * id : 1
             * name : 校园
             */

            public String id;
            public String name;
        }
    }
}
