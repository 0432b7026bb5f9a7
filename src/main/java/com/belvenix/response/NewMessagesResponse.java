/*
 * Holds one message's time, username, url and content, plus its own Status and message Strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewMessagesResponse implements Serializable {
	public String time;
	public String username;
    public String url;
    public String content;
    public String Status;
    public String message;
}
