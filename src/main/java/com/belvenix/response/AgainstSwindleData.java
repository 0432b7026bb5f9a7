/*
 * Holds one item's title, tid, linktype and link_content as strings, so linktype must be compared
 * as text.
 */
package com.belvenix.response;

import java.io.Serializable;

public class AgainstSwindleData implements Serializable {
    public String title; //标题
    public String tid;   //唯一标识ID
    public String linktype; //类型，1为应用内链接，2为第三方链接
    public String link_content; //内容链接
}
