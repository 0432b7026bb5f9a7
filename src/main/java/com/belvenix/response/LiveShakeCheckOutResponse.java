/*
 * Status and message with a LiveShakePresentAllData payload holding a task name and prizes.
 */
package com.belvenix.response;

import java.io.Serializable;

public class LiveShakeCheckOutResponse implements Serializable {

	public String status;
	public String message;
	public LiveShakePresentAllData data;

}
