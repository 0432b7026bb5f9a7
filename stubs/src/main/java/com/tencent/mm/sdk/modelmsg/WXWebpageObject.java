// Stand-in for the old WeChat SDK's web page media object (modelmsg generation).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
