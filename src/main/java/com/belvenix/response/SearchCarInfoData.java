/*
 * Holds a single linkurl String as the whole payload of SearchCarInfoResponse.
 */
package com.belvenix.response;

import java.io.Serializable;

public class SearchCarInfoData implements Serializable {
	public String linkurl;
}
