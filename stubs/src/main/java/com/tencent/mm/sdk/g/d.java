// Stand-in for the old WeChat SDK's (obfuscated) API factory: no WeChat app; a sent request is kept in d.sent.
package com.tencent.mm.sdk.g;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class d {
    /** Every request sent, oldest first. */
    public static final List<com.tencent.mm.sdk.modelmsg.d.a_2> sent = new ArrayList<>();

    public static a_2 a(Context context, String appId, boolean checkSignature) {
        return new a_2() {
            public boolean a(String id) {
                return false;
            }

            public boolean a(com.tencent.mm.sdk.modelmsg.d.a_2 req) {
                sent.add(req);
                return false;
            }
        };
    }
}
