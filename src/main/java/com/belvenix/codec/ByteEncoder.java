package com.belvenix.codec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encoder: 3 bytes per atom, 57 bytes (76 characters) per line.
 */
public class ByteEncoder extends CharacterEncoder {
	private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	protected int getBytesPerAtom() {
		return 3;
	}

	protected int getBytesPerLine() {
		return 57;
	}

	protected void encodeAtom(OutputStream aStream, byte[] data, int offset, int len) throws IOException {
		int a = data[offset] & 0xff;
		int b = len > 1 ? data[offset + 1] & 0xff : 0;
		int c = len > 2 ? data[offset + 2] & 0xff : 0;
		aStream.write(CHARS[a >>> 2]);
		aStream.write(CHARS[((a << 4) & 0x30) | (b >>> 4)]);
		aStream.write(len > 1 ? CHARS[((b << 2) & 0x3c) | (c >>> 6)] : '=');
		aStream.write(len > 2 ? CHARS[c & 0x3f] : '=');
	}
}
