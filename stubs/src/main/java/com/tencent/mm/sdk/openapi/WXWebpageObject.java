// Stand-in for the old WeChat SDK's web page media object.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
    public String webpageUrl;
}
