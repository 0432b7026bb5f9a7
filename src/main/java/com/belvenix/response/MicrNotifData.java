/*
 * One notification entry: uid, username, Weibatitle, pinlunmessage, yuantie, image, time and
 * myusername, all strings.
 */
package com.belvenix.response;

/**
 * <p>
 * Discription: 消息中心，微微微吧<br>
 */
public class MicrNotifData {

    public String uid;
    public String username;
    public String Weibatitle;
    public String pinlunmessage;
    public String yuantie;
    public String imgUrl;
    public String time;
    public String myusername;

}
