/*
 * Encrypts and decrypts with DES under a key held as bytes, and converts ciphertext to text
 * through ByteEncoder and back through StringDecoder. encryptString runs string bytes, then
 * cipher, then encoder; decryptString reverses this: decoder, cipher, new String. Each call builds
 * a fresh key and Cipher, so calls share no cipher state.
 */
package com.belvenix.codec;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCrypto 
{
	private byte [] key;

	public DesCrypto(String key) 
	{
		// Uses the platform default charset. DESKeySpec later needs at least eight of these bytes
		// and reads only the first eight.
		this.key=key.getBytes();
	}
	
	public static String encodeBytes(byte[] data) {
		return(data==null?null:new ByteEncoder().encodeBytes(data));
	}

	/**
	 * Null in gives null out, as with encodeBytes.
	 */
	public static byte[] decodeString(String inString) throws IOException {
		return(inString==null?null:new StringDecoder().decodeString(inString));
	}


	public String encryptString(String data) throws Exception 
	{
		return(encodeBytes(encrypt(data.getBytes())));
	}

	public byte[] encrypt(byte[] data) throws Exception 
	{
		Cipher cipher;
		SecretKey newKey;
		SecretKeyFactory skf;
		DESKeySpec spec;
		
		SecureRandom sr = new SecureRandom();
		spec = new DESKeySpec(key);
		skf = SecretKeyFactory.getInstance("DES");
		newKey = skf.generateSecret(spec);
		cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE,newKey, sr);
		return(cipher.doFinal(data));
	}

	public String decryptString(String data) throws Exception 
	{
		return(new String(decrypt(decodeString(data))));
	}

	public byte[] decrypt(byte [] bytes) throws Exception		
	{
		Cipher cipher;
		SecureRandom sr;
		SecretKey newKey;
		SecretKeyFactory skf;
		DESKeySpec spec;
		
		sr = new SecureRandom();
		spec = new DESKeySpec(key);
		skf = SecretKeyFactory.getInstance("DES");
		newKey = skf.generateSecret(spec);

		cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, newKey, sr);
		return(cipher.doFinal(bytes));
	}
}
