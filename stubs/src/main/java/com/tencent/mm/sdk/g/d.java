// Stand-in for the old WeChat SDK's (obfuscated) API factory: no WeChat app, requests are not sent.
package com.tencent.mm.sdk.g;

import android.content.Context;

public class d {
    public static a_2 a(Context context, String appId, boolean checkSignature) {
        return new a_2() {
            public boolean a(String id) {
                return false;
            }

            public boolean a(com.tencent.mm.sdk.modelmsg.d.a_2 req) {
                return false;
            }
        };
    }
}
