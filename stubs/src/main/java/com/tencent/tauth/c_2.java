// Stand-in for the QQ open SDK's (obfuscated) Tencent API object. No QQ client is present: a share ends in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class c_2 {
    public static c_2 createInstance(String appId, Context context) {
        return new c_2();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-6, "QQ not installed", null));
    }
}
