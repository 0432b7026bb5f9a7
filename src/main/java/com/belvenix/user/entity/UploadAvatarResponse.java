/*
 * Reply to an avatar upload, holding a return code, a message and a request ID.
 */
package com.belvenix.user.entity;

public class UploadAvatarResponse {

    public String returnCode;
    public String returnMessage;
    public String requestID;
}
