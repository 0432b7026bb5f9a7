/*
 * Short reply holding a return code, a message, a request ID and an isNew string.
 */
package com.belvenix.user.entity;

public class UserMsgRespone {

    public String returnCode;
    public String returnMessage;
    public String requestID;
    public String isNew;
}
