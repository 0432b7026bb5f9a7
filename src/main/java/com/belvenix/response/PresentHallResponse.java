/*
 * Wraps PresentHallData entries with ShopListPageInfo paging, a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class PresentHallResponse implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public PresentHallData[] data;
	public String message;
}
