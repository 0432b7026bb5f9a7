/*
 * Wraps status and message strings around one ADShakeTaskResponse payload held in data.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ADShakeCheckOutResponse implements Serializable
{
    public String status;
    public String message;
    public ADShakeTaskResponse data;
}
