/*
 * Wraps NewCommentData items with an int sumpage, a status and a msg rather than a message field.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewCommentResponse implements Serializable {
	public String status;
	public int sumpage;
	public NewCommentData[] data;
	public String msg;
}
