/*
 * Pairs status and message with a single ExchangeCouponData payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ExchangeCouponResponse implements Serializable {

    public String status;
    public String message;
    public ExchangeCouponData data;

}
