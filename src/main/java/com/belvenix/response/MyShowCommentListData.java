/*
 * One comment row: headerimg, uid, dateline, username, nickname and message, all strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyShowCommentListData implements Serializable{

    //评论用户的头像地址
    public String headerimg;
    public String uid;
    //添加时间
    public String dateline;
    public String username;
    //评论用户的昵称
    public String nickname;
    //评论内容
    public String message;
}
