/*
 * Two strings, friend and system, one per message category.
 */
package com.belvenix.response;

import java.io.Serializable;

/**
 * <p>
 * Discription:主页（消息中心）的未读消息<br>
 */
public class MyMessageFirstPageData implements Serializable {

    public String friend;// 好友消息
    public String system;// 系统消息
}
