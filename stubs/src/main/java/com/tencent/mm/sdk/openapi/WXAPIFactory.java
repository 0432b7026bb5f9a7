// Stand-in for the old WeChat SDK's API factory: no WeChat app; a sent request is kept in WXAPIFactory.sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    /** Every request sent, oldest first. */
    public static final List<SendMessageToWX.Req> sent = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return false;
            }

            public boolean sendReq(SendMessageToWX.Req req) {
                sent.add(req);
                return false;
            }
        };
    }
}
