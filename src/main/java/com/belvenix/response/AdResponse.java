/*
 * Pairs status and message strings with a single ADData payload in the field ad.
 */
package com.belvenix.response;

import java.io.Serializable;

public class AdResponse implements Serializable {
    public String status;
    public String message;
    public ADData ad;
}
