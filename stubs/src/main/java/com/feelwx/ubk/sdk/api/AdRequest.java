// Stand-in for the feelwx UBK ad SDK's ad request.
package com.feelwx.ubk.sdk.api;

import android.content.Context;

public class AdRequest {
    public AdRequest(Context context, int type, String label) {
    }
}
