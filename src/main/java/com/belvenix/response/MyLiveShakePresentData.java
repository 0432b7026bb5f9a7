/*
 * One won prize: img, task_name, prize_name, level, create_time and delivery_status strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyLiveShakePresentData implements Serializable{

	public String img;
	public String task_name;
	public String prize_name;
	public String level;
	public String create_time;
	public String delivery_status;
}
