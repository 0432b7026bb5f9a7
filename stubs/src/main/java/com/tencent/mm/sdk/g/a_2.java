// Stand-in for the old WeChat SDK's (obfuscated) API interface: a(String) registers, a(req) sends.
package com.tencent.mm.sdk.g;

import com.tencent.mm.sdk.modelmsg.d;

public interface a_2 {
    boolean a(String appId);

    boolean a(d.a_2 req);
}
