/*
 * Serializable vote entry of three Strings: title, link_content and tid.
 */
package com.belvenix.response;

import java.io.Serializable;

public class VoteData implements Serializable {
	public String title;
	public String link_content;
	public String tid;
}
