/*
 * One score record: score, content, dateline and type strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyScoreRecordData implements Serializable {

	public String score;
	public String content;
	public String dateline;
	public String type;
}
