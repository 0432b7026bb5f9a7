/*
 * One comment under a follow-up post, identified by tid, fpid and pid, with target fields, author,
 * times and an ip string.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MBDF_SubComment implements Serializable {

    public String target;

    public String tid;

    public String fpid;

    public String pid;

    public String target_id;

    public String addtime;//评论时间

    public String message;//评论内容

    public String nickname;//昵称

    public String author;
    public String dateline;
    public String authorid;
    public String ip;

}
