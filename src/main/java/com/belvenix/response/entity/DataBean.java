/*
 * Record of one uploaded file; FeedBackBean reads its filename and url.
 */
package com.belvenix.response.entity;

/**
 * 图片上传bean
 */
public class DataBean {

    public String aid;
    public String filename;
    public String type;
    public int time;
    public String path;
    public String url;
}
