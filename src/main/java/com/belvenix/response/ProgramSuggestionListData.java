/*
 * Holds one suggestion row's dateline, image, fid, username, tid and title, all as Strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ProgramSuggestionListData implements Serializable {
	public String dateline;
	public String image;
	public String fid;
	public String username;
	public String tid;
	public String title;
}
