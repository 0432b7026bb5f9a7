/*
 * One list row: tid, title, username, dateline, fid, nickname and newcomment strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityListData implements Serializable{
	

	public String tid;
	public String title;
	public String username;
	public String dateline;
	public String fid;
	public String nickname;
	public String newcomment;
}
