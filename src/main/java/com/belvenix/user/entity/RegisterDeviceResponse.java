/*
 * Same token payload as a refresh reply, except that the data bean also carries a uid string
 * alongside the tokens.
 */
package com.belvenix.user.entity;

public class RegisterDeviceResponse {

    public String returnCode;
    public String returnMessage;
    public DataBean data;

    public static class DataBean {

        public String access_token;
        public int expires_in;
        public String refresh_token;
        public String scope;
        public String token_type;
        public String uid;
    }
}
