/*
 * Profile fields, all strings except sex, which is an int defaulting to 0.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyData implements Serializable{

	/**
	 * Height and weight are strings, so any arithmetic on them needs parsing first.
	 */
	public String height;
	public String realname;
	public String nickname;
	public int sex;
	public String birthday;
	public String place;
	public String blood_type;
	public String weight;
	public String interest;
	public String oneword;
}
