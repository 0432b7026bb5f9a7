package com.belvenix.util;

import com.belvenix.codec.DesCrypto;

/**
 * The shake plugin's q field: the plain query, DES-encrypted and Base64-encoded.
 */
public class QueryEncoder {
	public static String encode(String query) {
		try {
			return new DesCrypto("YOUR_DES_KEY").encryptString(query);
		} catch (Exception e) {
			return "";
		}
	}
}
