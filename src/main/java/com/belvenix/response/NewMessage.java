/*
 * Wraps NewMessagesResponse items with NewMessageInfo paging, an int msgNum, a message and a field
 * spelled Status with a capital S.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewMessage implements Serializable {
	public NewMessagesResponse[] data;
    public NewMessageInfo info;
    public String Status;
    public int msgNum;
    public String message;
}
