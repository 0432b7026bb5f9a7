/*
 * Only status and message strings; unlike most of its siblings it does not implement Serializable.
 */
package com.belvenix.response;

public class MessageRespone {

    public String status;
    public String message;
}
