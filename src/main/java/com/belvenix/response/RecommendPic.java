/*
 * Holds title, fid, image and Eid for one banner entry of RollResponse.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RecommendPic implements Serializable {
	public String title;
	public String fid;
	public String image;
	public String Eid;
}
