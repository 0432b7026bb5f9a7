/*
 * A task_name plus a prize_list array of LiveShakePresentData entries.
 */
package com.belvenix.response;

import java.io.Serializable;

public class LiveShakePresentAllData implements Serializable{
	public String task_name;
	public LiveShakePresentData[] prize_list;

}
