/*
 * Status and message with a UserCenterData payload and an InfoBean holding token, needCaptcha and
 * initPassword.
 */
package com.belvenix.response;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public String status;
    public String message;
    public UserCenterData data;
    public InfoBean info;


    /**
     * All three values are plain strings, so checking any of them means comparing string contents.
     */
    public static class InfoBean {

        public String token;
        public String needCaptcha;
        public String initPassword;

    }
}
