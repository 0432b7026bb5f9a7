/*
 * Holds one entry's cname, cflag and logo strings. CityData nests these in its child array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ChannelData implements Serializable {

	public String cname;
	public String cflag;
	public String logo;
}
