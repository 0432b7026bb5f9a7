/*
 * Pairs status and message strings with an array of ADShakePrizeData entries.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ADShakePrizeResponse implements Serializable
{
    public String status;
    public String message;
    public ADShakePrizeData[] data;
}
