/*
 * A smaller list item than CompereData, holding only title, image_url and fid.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CompereData_V1 implements Serializable {

    public String title; //标题
    public String image_url;  //主题列表页面封面图地址
    public String fid;
}
