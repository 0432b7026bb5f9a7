/*
 * Holds status and message, a DataBean with the account's int uid, username, mobile and nickname,
 * and an InfoBean carrying one token string. Both nested classes are static, so they can be
 * created without an outer BindPhoneNumResponse instance.
 */
package com.belvenix.response;

import java.io.Serializable;

public class BindPhoneNumResponse implements Serializable {
    public static class InfoBean {
        public String token;
    }

    public String status;
    public String message;
    //    {"status":200,"message":"success","data":{"uid":"xxxxxx","username":"xxxxx","mobile":"138xxxxxx"},"info":{}}
    public BindPhoneNumResponse.DataBean data;
    public BindPhoneNumResponse.InfoBean info;

    public static class DataBean {
        public int uid;
        public String username;
        public String mobile;
        public String nickname;
    }

}
