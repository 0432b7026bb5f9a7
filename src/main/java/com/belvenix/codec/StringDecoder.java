package com.belvenix.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Base64 decoder for what ByteEncoder writes; line breaks are skipped.
 */
public class StringDecoder extends CharacterDecoder {
	protected int getBytesPerAtom() {
		return 4;
	}

	protected int getBytesPerLine() {
		return 76;
	}

	public void decodeStream(InputStream aStream, OutputStream bStream) throws IOException {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (int b; (b = aStream.read()) != -1; ) all.write(b);
		try {
			bStream.write(Base64.getMimeDecoder().decode(all.toByteArray()));
		} catch (IllegalArgumentException e) {
			throw new CodecException(e.getMessage());
		}
	}
}
