/*
 * Reports add_score and total_score as ints, with uid, status and message as Strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShakeScoreResponse implements Serializable {
	public String status;
	public int add_score;
	public String uid;
	public String message;
	public int total_score;
}
