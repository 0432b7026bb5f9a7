/*
 * Holds a num and a name, with num kept as a String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class PresentData implements Serializable {
	public String num;
	public String name;
}
