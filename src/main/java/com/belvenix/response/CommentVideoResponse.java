/*
 * Pairs status and message with a single CommentVideoData payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CommentVideoResponse implements Serializable {

	public String status;
    public String message;
    public CommentVideoData data;

}
