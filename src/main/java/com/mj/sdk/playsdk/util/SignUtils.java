/*
 * Signs a parameter string in four steps: URL-encode it as UTF-8, compute an HMAC-SHA1 keyed with
 * DownloadConfig.appSecret, render the result as lower-case hex, then Base64-encode that hex text.
 * The key is read on every call, so it must be set before signing.
 */
package com.mj.sdk.playsdk.util;

import android.util.Base64;

import com.mj.sdk.playsdk.config.DownloadConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {

    public static String sign(String params) {
        // 40 hex characters encode to 56 Base64 characters plus the newline that Base64.DEFAULT
        // appends, which trim removes.
        return base64Encode(hmacSha1(urlEncode(params))).trim();
    }

    public static String urlEncode(String params) {
        String encode = "";
        try {
            encode = URLEncoder.encode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encode;
    }

    public static String hmacSha1(String string) {
        String hmacSha1;
        try {
            // Both the key and the text use the platform default charset through getBytes.
            byte[] keyBytes = DownloadConfig.appSecret.getBytes();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKey);
            byte[] text = string.getBytes();
            hmacSha1 = toHex(mac.doFinal(text));
        } catch (Exception e) {
            // Any failure, including a null secret or a missing algorithm, is rethrown unchecked
            // to the caller.
            throw new RuntimeException(e);
        }
        return hmacSha1;
    }

    private static String toHex(byte[] bytes) {
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension, and single digits are padded, e.g. byte 0x0A
            // becomes "0a" and -1 becomes "ff".
            String hexStr = Integer.toHexString(bytes[i] & 0xFF);
            if (hexStr.length() == 1) {
                hex += "0" + hexStr;
            } else {
                hex += hexStr;
            }
        }
        return hex;
    }

    public static String base64Encode(String params) {
        return new String(Base64.encode(params.getBytes(), Base64.DEFAULT));
    }

}
