/*
 * Holds one chat message: fromuid, fromusername, message text, avatar and dateline, all as
 * strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ChatData implements Serializable {

    public String fromuid;
    public String fromusername;
    public String message;
    public String avatar;
    public String dateline;

}
