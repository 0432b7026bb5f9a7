/*
 * Wraps an array of AgainstSwindleData items. status is a String, so success checks compare text
 * rather than numbers.
 */
package com.belvenix.response;

import java.io.Serializable;

public class AgainstSwindleResponse implements Serializable{
    public String status;    //状态码，用于判断请求结果，1为成功，其他为失败
    public String message;   //消息，请求成功或失败的消息说明
    public AgainstSwindleData[] data;
}
