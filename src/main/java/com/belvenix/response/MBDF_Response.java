/*
 * Status and message with MBDF_Info paging, an MBDF_GentiePost array in pinlun and a main post in
 * data.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MBDF_Response implements Serializable {

    public String status;//状态码1:成功0:失败
    public String message;//信息
    public MBDF_Info info;
    public MBDF_GentiePost[] pinlun;
    public MBDF_MainPostInfo data;//主贴
}
