package com.belvenix.report.config;

/**
 * 此处存放一些app使用到的配置信息<br/>
 */
public class ReportConfig {
    /**
     * 默认页面大小
     */
    public static int PAGE_SIZE = 10;
}
