/*
 * Holds only has_count, which is kept as a String rather than a number.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ExchangeCouponData implements Serializable {
    /**
     * has_count : 94
     */

    public String has_count;
}
