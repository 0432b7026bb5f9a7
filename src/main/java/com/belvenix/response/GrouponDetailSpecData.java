/*
 * Holds one spec row's label, spec_id, group_price and stock, all kept as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GrouponDetailSpecData implements Serializable {

    public String spec;
    public String spec_id;
    public String group_price;
    public String stock;
}
