/*
 * Wraps ShopCommentData items with ShopCommentInfo paging, a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopCommentResponse implements Serializable {
	public String status;
	public ShopCommentInfo info;
	public ShopCommentData[] data;
	public String message;
}
