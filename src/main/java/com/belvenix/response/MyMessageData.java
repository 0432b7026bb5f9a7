package com.belvenix.response;

import java.io.Serializable;

public class MyMessageData implements Serializable{

    public String nid;//	消息编号
    public String author;// 用户昵称
    public String authorid;//	用户标识
    public String type;//	消息分类(system：系统通知 friend：好友动态)
    public String content_type;//    消息类型（points：积分，ask：问答信息,comment：评论信息,public：公告信息，welcome：欢迎信息）
    /**
     * Defaults to "0" rather than null, so an object with no status assigned reads as the state
     * the field comment gives for 0.
     */
    public String status = "0";//	状态(0:未审核 1:已审核)
    public String note;//    说明
    public String from_link;// URL地址
    public String dateline;//	消息时间戳
    public String nickname;//	用户昵称

}
