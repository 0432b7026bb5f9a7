/*
 * Wraps ProgramSuggestionListData rows with ShopListPageInfo paging, a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ProgramSuggestionListResponse implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public ProgramSuggestionListData[] data;
	public String message;
}
