// Stand-in for the VR video player library (com.martin.ads.vrlib, ProGuard names): the launcher builder
// a().a(url).a(context). The native panorama player is not available; the builder hands the URL to
// whatever can view it.
package com.martin.ads.vrlib.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
    private String url;

    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(String url) {
        this.url = url;
        return this;
    }

    public void a(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
