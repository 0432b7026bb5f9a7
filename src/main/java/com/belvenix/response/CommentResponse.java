/*
 * Holds status and message, with data as a plain string rather than an object.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CommentResponse implements Serializable {

	public String status;
    public String message;
    public String data;

}
