/*
 * Login status result: returnCode and returnDesc around an int appid and an InfoBean of four int
 * counters, praise, follow, comment and traderecord.
 */
package com.belvenix.response.entity;

public class LoginStatusResponse {


    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;



    public static class ReturnDataBean {

        public int appid;
        public InfoBean info;

        public static class InfoBean {
            public int praise;
            public int follow;
            public int comment;
            public int traderecord;
        }
    }
}
