/*
 * Parsed token-refresh reply: a return code and message, plus a nested data bean with access and
 * refresh tokens, an expires_in value, a scope and a token type.
 */
package com.belvenix.user.entity;

public class RefreshTokenResponse {

    public String returnCode;
    public String returnMessage;
    public DataBean data;

    public static class DataBean {

        public String access_token;
        public int expires_in;
        public String refresh_token;
        public String scope;
        public String token_type;
    }
}
