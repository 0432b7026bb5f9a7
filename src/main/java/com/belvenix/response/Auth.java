/*
 * Holds uid and token. The Gson @SerializedName annotations fix the JSON keys to exactly these
 * names.
 */
package com.belvenix.response;

import com.google.gson.annotations.SerializedName;

public class Auth {
    @SerializedName("uid")
    public String uid;

    @SerializedName("token")
    public String token;
}
