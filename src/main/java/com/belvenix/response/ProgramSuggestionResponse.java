/*
 * Same outer shape as ProgramSuggestionListResponse, but its data elements are the field-less
 * ProgramSuggestionData.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ProgramSuggestionResponse implements Serializable {

    public String status;
    public String message;
    public ShopListPageInfo info;
    public ProgramSuggestionData[] data;

}
