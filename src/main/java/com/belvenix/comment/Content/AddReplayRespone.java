/*
 * Holds a reply response: a status code, a description and a data bean carrying an integer reply
 * id.
 */
package com.belvenix.comment.Content;

public class AddReplayRespone {

    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int replyId;
    }
}
