/*
 * Groups four arrays of BreakAddressData tags: channel, area, type and content.
 */
package com.belvenix.response;

public class FlagData {

	public BreakAddressData[] channel;
	public BreakAddressData[] area;
	public BreakAddressData[] type;
	public BreakAddressData[] content;
}
