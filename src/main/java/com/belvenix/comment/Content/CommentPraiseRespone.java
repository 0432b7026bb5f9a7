/*
 * Holds a praise response: status strings plus a data bean with integer total and flag.
 */
package com.belvenix.comment.Content;

public class CommentPraiseRespone {

    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int total;
        public int flag;
    }
}
