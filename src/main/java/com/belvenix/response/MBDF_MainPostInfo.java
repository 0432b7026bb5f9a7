/*
 * Main post record: tid, fid, pid, subject, message, times, author details, an image URL array and
 * flage and isliked strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MBDF_MainPostInfo implements Serializable {

    public String tid;

    public String fid;

    public String subject;//标题

    public String message;//内容

    public String addtime;//发布时间

    public String nickname;//昵称

    public String avatar;//头像

    public String[] imgurl;//图片地址

    public String flage;

    public String pid;
    public String dateline;
    public String author;
    public String authorid;
    /**
     * Stored as a string rather than a boolean, so callers compare its text.
     */
    public String isliked;
}
