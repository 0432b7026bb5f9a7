package com.belvenix.crypto;

import com.belvenix.codec.DesCrypto;

/**
 * 请求参数加密：DES 加密后 Base64 编码
 */
public class ParamEncryptor extends DesCrypto {

	public ParamEncryptor(String key) {
		super(key);
	}

	public String encrypt(String data) throws Exception {
		return encryptString(data);
	}
}
