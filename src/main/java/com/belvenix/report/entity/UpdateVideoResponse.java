/*
 * Upload reply: a state string (the sample is SUCCESS) and the uploaded DataBean entries.
 */
package com.belvenix.report.entity;

import com.belvenix.response.entity.DataBean;

import java.util.List;

public class UpdateVideoResponse {


    /**
     * state : SUCCESS
     */

    public String state;
    public List<DataBean> data;
}
