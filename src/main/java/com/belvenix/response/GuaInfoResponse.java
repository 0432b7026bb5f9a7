/*
 * Pairs status and message with one GuaData payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GuaInfoResponse implements Serializable {

    public String status;
    public String message;
    public GuaData data;
}
