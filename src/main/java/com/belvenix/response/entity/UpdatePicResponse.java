/*
 * Upload result with int state, message, long time and a DataBean list that FeedBackBean turns
 * into images.
 */
package com.belvenix.response.entity;

import java.util.List;

public class UpdatePicResponse {

    public int state;
    public String message;
    public long time;
    public List<DataBean> data;


}
