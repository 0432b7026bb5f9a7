/*
 * A gid and name pair, both strings.
 */
package com.belvenix.response;

/**
 * <p>
 * Discription:微微微吧<br>
 * 
 */
public class MoreMicro_oneData {
	public String gid;
	public String name;
}
