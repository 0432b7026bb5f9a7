/*
 * Pairs status and message with an array of CityData groups, each holding ChannelData children.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ChannelInfoResponse implements Serializable {

    public String status;
    public String message;

    public CityData[] data;

}
