/*
 * Holds status and message plus a static InfoBean that carries a single token string.
 */
package com.belvenix.response;

import java.io.Serializable;

public class FindPwdResponse implements Serializable {

    public String status;
    public String message;
    public InfoBean info;

    public static class InfoBean {
        public String token;
    }

}
