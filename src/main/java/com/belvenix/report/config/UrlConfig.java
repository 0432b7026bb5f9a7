/*
 * Builds each endpoint address by appending a fixed path to one private base address, so changing
 * that base moves every endpoint. The endpoint fields are computed once when the class loads,
 * while the two file helpers concatenate on every call.
 */
package com.belvenix.report.config;

/**
 * 服务端接口地址 <br/>
 */
public class UrlConfig {
    /**
     * Must stay above the fields that read it in their initializers.
     */
    private static String server = "http://server.example:8080/comment";
    /**
     * 拉取报事列表
     */
    public static String FETCH_REPORT_LIST_URL = server + "/app/report/listjson.shtml";
    /**
     * 保存报事
     */
    public static String SAVE_REPORT_URL = server + "/app/report/saveReport.shtml";
    /**
     * 拉取报事详情
     */
    public static String FETCH_REPORT_DETAIL_URL = server + "/app/report/getReportDetail.shtml";
    /**
     * 拉取地点列表
     */
    public static String FETCH_AREA_LIST_URL = server + "/app/area/listjson.shtml";
    /**
     * 拉取分类列表
     */
    public static String FETCH_CATEGORY_LIST_URL = server + "/app/category/listjson.shtml";
    /**
     * 拉取事件类型列表
     */
    public static String FETCH_EVENT_TYPE_LIST_URL = server + "/app/eventtype/listjson.shtml";
    /**
     * 拉取内容类型列表
     */
    public static String FETCH_CONTENT_TYPE_LIST_URL = server + "/app/contenttype/listjson.shtml";


    /**
     * 获取能访问的大图链接
     *
     * @param filename 文件名
     * @return 能访问的大图链接
     */
    public static String getFileUrl(String filename) {
        // For a filename a.jpg this gives the base followed by /uploads/objectfile/a.jpg; the name
        // is appended exactly as given.
        return server + "/uploads/objectfile/" + filename;
    }

    /**
     * 获取能访问的小图链接
     *
     * @param filename 文件名
     * @return 能访问的小图链接
     */
    public static String getSmallFileUrl(String filename) {
        // Same as getFileUrl, but with the small/ subdirectory placed before the name.
        return server + "/uploads/objectfile/small/" + filename;
    }
}
