/*
 * Playback address record that is not Serializable: host and subPath strings, a ClipsBean array, a
 * formats string array and an int duration.
 */
package com.belvenix.response;

public class VodAddressBean {

	public String message;
	public String sourceType;
	public String editHost;

	public ClipsBean[] clips;
	public String host;
	public String subPath;
	public String title;
	public int duration;
	public String isSuccess;
	public String[] formats;

}
