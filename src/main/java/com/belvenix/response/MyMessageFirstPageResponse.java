package com.belvenix.response;

import java.io.Serializable;

/**
 * <p>
 * Discription:主页（消息中心）的未读消息<br>
 */
public class MyMessageFirstPageResponse implements Serializable {

    public String status;//	ok 成功  error 错误
    public String message;//	当status为error时存在
    public MyMessageFirstPageData data;
}
