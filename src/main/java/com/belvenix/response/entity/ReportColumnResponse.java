/*
 * Column catalog result: it inherits returnCode and returnDesc from BaseMsgRespone and adds a list
 * of CatalogBean id and name pairs.
 */
package com.belvenix.response.entity;

import com.belvenix.response.base.BaseMsgRespone;

import java.util.List;

public class ReportColumnResponse extends BaseMsgRespone {


        public ReturnDataBean returnData;

        public static class ReturnDataBean {
            public List<CatalogBean> catalog;


            public static class CatalogBean {

                public String id;
                public String name;
            }
        }
}
