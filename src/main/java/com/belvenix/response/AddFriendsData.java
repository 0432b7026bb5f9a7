/*
 * Holds one user entry: fuid, username, avatar, nickname and is_friend, all as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class AddFriendsData implements Serializable {

    public String fuid;
    public String username;
    public String avatar;
    public String nickname;
    public String is_friend;

}
