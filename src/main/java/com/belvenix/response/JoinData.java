/*
 * One join entry's Id, ImgUrl, StartTime and Subject, all as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinData implements Serializable {

	public String Id;
	public String ImgUrl;
	public String StartTime;
	public String Subject;
}
