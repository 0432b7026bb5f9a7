/*
 * Holds one spec group: a name and its array of item strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GrouponDetailArrSpec implements Serializable {

    public String name;
    public String[] item;
}
