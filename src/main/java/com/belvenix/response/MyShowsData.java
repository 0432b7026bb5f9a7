/*
 * Holds one show's icon, fid, name and todayposts, all as Strings, with no behavior.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyShowsData implements Serializable {
	public String icon;
	public String fid;
	public String name;
	public String todayposts;
}
