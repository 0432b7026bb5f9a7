/*
 * One prize: level, num, prize_name, img and delivery_type, each stored as a string.
 */
package com.belvenix.response;

import java.io.Serializable;

public class LiveShakePresentData implements Serializable{

	public String level;
	public String num;
	public String prize_name;
	public String img;
	public String delivery_type;
}
