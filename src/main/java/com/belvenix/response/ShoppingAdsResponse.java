/*
 * Wraps one ShoppingAdsImgData with a status and a message; it is not Serializable.
 */
package com.belvenix.response;

public class ShoppingAdsResponse {

    public String status;
    public ShoppingAdsImgData data;
    public String message;
}
