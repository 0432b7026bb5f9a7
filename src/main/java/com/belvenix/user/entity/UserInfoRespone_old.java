/*
 * Older profile reply keyed by status and message rather than returnCode. Its data holds two
 * separate account sections: cutv, with an int uid, names, mobile and a token, and sztv, with full
 * profile and address fields, a String uid and its own token. Because the two uids differ in type,
 * they must be converted before they can be compared.
 */
package com.belvenix.user.entity;

public class UserInfoRespone_old {

    public String status;
    public String message;
    public DataBean data;

    public static class DataBean {
        public CutvBean cutv;
        public SztvBean sztv;

        public static class CutvBean {
            public int uid;
            public String nickname;
            public String username;
            public String mobile;
            public String token;
        }

        public static class SztvBean {
            public String name;
            public String sex;
            public String address;
            public String postCode;
            public String city;
            public String country;
            public String province;
            public String email;
            public String mobile;
            public String profileImageUrl;
            public String uid;
            public String token;
            public String username;
            public String nickName;
        }
    }
}
