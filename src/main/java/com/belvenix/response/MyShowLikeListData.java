/*
 * One viewer row: nickname, uid, dateline, username, is_friend and headerimg, all strings, so
 * is_friend is compared as text.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyShowLikeListData implements Serializable{

    //查看的用户昵称
    public String nickname;
    //查看的用户ID
    public String uid;
    //添加时间
    public String dateline;
    //用户名
    public String username;
    //当前用户是否被查看用户加为好友（1：是，0：否）
    public String is_friend;
    //当前用户的头像地址
    public String headerimg;
}
