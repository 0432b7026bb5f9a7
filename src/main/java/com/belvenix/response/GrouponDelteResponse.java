/*
 * Carries only status and message strings, with no payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GrouponDelteResponse implements Serializable {
    public String status;
    public String message;
}
