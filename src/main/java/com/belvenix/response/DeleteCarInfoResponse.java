/*
 * Pairs status and message with an array of ViolationData records.
 */
package com.belvenix.response;

import java.io.Serializable;

public class DeleteCarInfoResponse implements Serializable {

    public String status;
    public String message;
    public ViolationData[] data;
}
