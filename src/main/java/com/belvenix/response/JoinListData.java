/*
 * One participant entry: Uid, username, create_time and avatar strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinListData implements Serializable {

	public String Uid;
	public String username;
	public String create_time;
	public String avatar;
}
