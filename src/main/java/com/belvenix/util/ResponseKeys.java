package com.belvenix.util;

/**
 * 页面之间传递频道列表的 Intent extra 名
 */
public class ResponseKeys {
    public static final String tvTitleResponseKey = "tvtitleresponse";
    public static final String mediaTitleResponseKey = "mediatitleresponse";
}
