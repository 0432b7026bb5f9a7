/*
 * Holds status and message plus a static DataBean with uniqid and src strings, matching the nested
 * data object in the sample comment. Static nesting lets DataBean be created on its own.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CheckCodeResponse implements Serializable {

    /**
     * status : 200
     * message : success
     * data : {"uniqid":"f30ab4490968bfe0e91e07057cb4dd62a692cfa7","src":"..."}
     */

    public String status;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * uniqid : f30ab4490968bfe0e91e07057cb4dd62a692cfa7
         */

        public String uniqid;
        public String src;
    }
}
