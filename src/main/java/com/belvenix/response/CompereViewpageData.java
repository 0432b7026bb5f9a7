/*
 * Holds one entry's subject and image_url as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CompereViewpageData implements Serializable {

    public String subject; //标题
    public String image_url;  //主题列表页面封面图地址
}
