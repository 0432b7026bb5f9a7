/*
 * Holds image URLs and link contents as two separate String arrays, with nothing in the class
 * tying their lengths together.
 */
package com.belvenix.response;

public class ShoppingAdsImgData {
    public String[] imgUrl;
    public String[] link_content;
}
