/*
 * Declares no fields; it is the data type of JoinActivityResponse.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinActivityData implements Serializable {
}
