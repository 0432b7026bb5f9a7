/*
 * Serializable holder of three int counters, userstatus among them.
 */
package com.belvenix.response;

import java.io.Serializable;

public class VideoLikeData implements Serializable {
	public int za;
	public int userstatus;
	public int zan;
}
