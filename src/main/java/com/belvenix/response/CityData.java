/*
 * Holds a group name, a picture and an array of ChannelData children.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CityData implements Serializable{

	public String gname;
	public String pic;
	public ChannelData[] child;

}
