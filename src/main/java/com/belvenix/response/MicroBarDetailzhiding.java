/*
 * Minimal entry holding only a tid and title.
 */
package com.belvenix.response;

public class MicroBarDetailzhiding {
	public String tid;
	public String title;
}
