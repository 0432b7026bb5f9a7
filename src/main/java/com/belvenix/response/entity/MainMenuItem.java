/*
 * Menu entry with int icon fields, a message count, a title and a selected flag that starts false.
 */
package com.belvenix.response.entity;

public class MainMenuItem{
	public int icon;
	public int iconSelected;
	public int msgCount;
	public String title;
	public boolean selected = false;
}
