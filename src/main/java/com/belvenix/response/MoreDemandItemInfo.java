/*
 * A title and fid with a program array of MoreDemandTabInfo entries.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MoreDemandItemInfo implements Serializable{
	
	//title 大标题		fid:大标题总的ID	
	public String title;
	public String fid;
	public MoreDemandTabInfo[] program;

}
