/*
 * Profile reply whose return code and message wrap a flat data bean. The bean holds the user's
 * name, nickname, sex, contact details, address parts, post code, image URL and uid, and every one
 * of these fields is kept as a plain String.
 */
package com.belvenix.user.entity;

public class UserInfoRespone_new {

    public String returnCode;
    public String returnMessage;
    public DataBean data;

    public static class DataBean {

        public String address;
        public String city;
        public String country;
        public String district;
        public String email;
        public String mobile;
        public String name;
        public String nickName;
        public String postCode;
        public String profileImageUrl;
        public String province;
        public String sex;
        public String uid;
    }
}
