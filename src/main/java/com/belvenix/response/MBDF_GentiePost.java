/*
 * One follow-up post: author details, message, image URL array, floor, ids and nested
 * MBDF_SubComment entries in fpinglun.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MBDF_GentiePost implements Serializable {

    public String addtime;//回帖时间

    public String avatar;//	头像

    public MBDF_SubComment[] fpinglun;//跟帖的评论

    public String floor;

    public String message;//帖子内容

    public String nickname;//昵称

    public String[] imgurl;//图片地址

    /**
     * Kept as a string set apart from fpinglun, so it need not equal fpinglun.length.
     */
    public String subcommenttotal;//回复数量

    public String pid;
    public String tid;
    public String fid;
    public String subject;
    public String dateline;
    public String author;
    public String authorid;

}
