/*
 * Three ways to turn a string into the 32-character lowercase hex form of its MD5 digest. They
 * differ in how the string becomes bytes and how a failure ends. md5Hex uses the platform default
 * charset and returns null if MD5 is unavailable. md5HexUtf8 encodes the string as UTF-8 and
 * returns null on either checked failure. md5HexPadded uses the default charset and returns an
 * empty string if anything throws.
 */
package com.belvenix.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5Hex(String data) {
        byte[] b_data = data.getBytes();
        char hexDigits[]={'0','1','2','3','4','5','6','7','8',
                '9','a','b','c','d','e','f'};
        String md5Str = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(b_data);
            byte[] mb = md5.digest();
            char[] str = new char[32];

            // 把密文转换成十六进制的字符串形式
            for (int i = 0; i < 16; i++) {
                // The unsigned shift and mask give the high nibble; e.g. byte 0xA7 (-89) gives
                // high 10, which is 'a', and low 7, which is '7'.
                int tmp = mb[i] >>> 4 & 0xf;
                str[i * 2] = hexDigits[tmp];
                str[i * 2 + 1] = hexDigits[mb[i] & 0xf];
            }
            md5Str = new String(str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    public static String md5HexUtf8(String pwd) {
        String FormtPwd = null;
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] passwd = md5.digest(pwd.getBytes("UTF-8"));
            StringBuilder buf = new StringBuilder(passwd.length * 2);
            for (byte b: passwd) {
                // Bytes below 0x10 get a leading zero so that each byte yields two digits; e.g.
                // 0x05 becomes "05", not "5".
                if (((int) b&0xff) < 0x10) buf.append("0");
                buf.append(Integer.toHexString((int) b&0xff));
            }
            FormtPwd = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return FormtPwd;
    }


	public static String md5HexPadded(String _pass) {
		StringBuilder md5Pass = null;
		try {
			md5Pass = new StringBuilder();
			// Algorithm names are matched without regard to case, so "md5" selects the same digest
			// as "MD5".
			MessageDigest md5 = MessageDigest.getInstance("md5");
			byte[] md5Bytes = md5.digest(_pass.getBytes());
			for (byte tmpByte : md5Bytes) {
				String temp = Integer.toHexString(tmpByte & 0xFF);
				if (temp.length() == 1) {
					md5Pass.append('0' + temp);
				} else {
					md5Pass.append(temp);
				}
			}
		} catch (Exception ex) {
		}

		return md5Pass.toString();

	}
}
