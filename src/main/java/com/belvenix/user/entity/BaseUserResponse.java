/*
 * Minimal reply shape that holds only a return code and a message.
 */
package com.belvenix.user.entity;

public class BaseUserResponse {

    public String returnCode;
    public String returnMessage;
}
