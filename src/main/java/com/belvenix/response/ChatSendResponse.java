/*
 * Holds status, message and the ChatData array returned after sending. The sample's touid and
 * version keys have no matching field here, so they are not stored.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ChatSendResponse implements Serializable {
//    "status":200,"message":"发送成功","data":
//    [{"fromuid":"2","touid":"1","message":"hhh"},{"fromuid":"1","touid":"2","message":"hhh"}],"version":3}

    public String status;
    public String message;
    public ChatData[] data;
}
