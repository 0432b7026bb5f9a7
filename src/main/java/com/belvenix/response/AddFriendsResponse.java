/*
 * Pairs status and message strings with an array of AddFriendsData entries.
 */
package com.belvenix.response;

import java.io.Serializable;

public class AddFriendsResponse implements Serializable {

    public String status;
    public String message;
    public AddFriendsData[] data;

}
