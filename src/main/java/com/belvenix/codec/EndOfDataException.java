/*
 * Signals the normal end of input; CharacterDecoder.decodeStream catches it to stop decoding.
 */
package com.belvenix.codec;

import java.io.IOException;

public class EndOfDataException extends IOException
{
	public EndOfDataException()
	{
		super();
	}
}
