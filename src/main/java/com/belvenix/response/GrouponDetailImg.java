/*
 * Holds one image_url string and serves as an element of GrouponDetailData._images.
 */
package com.belvenix.response;

public class GrouponDetailImg {
    public String image_url;
}
