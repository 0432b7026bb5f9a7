/*
 * Login reply holding a return code, a message and token data with a uid. The isNew string flag
 * sits beside the data bean, not inside it.
 */
package com.belvenix.user.entity;

public class UserLoginRespone {

    public String returnCode;
    public String returnMessage;
    public DataBean data;
    public String isNew;

    public static class DataBean {

        public String access_token;
        public int expires_in;
        public String refresh_token;
        public String scope;
        public String token_type;
        public String uid;
    }
}
