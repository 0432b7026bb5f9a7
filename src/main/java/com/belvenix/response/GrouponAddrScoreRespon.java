/*
 * Holds status, message and an address string plus one GrouponAddressScoreData payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GrouponAddrScoreRespon implements Serializable {

    public String address;
    public String status;
    public String message;
    public GrouponAddressScoreData data;

}
