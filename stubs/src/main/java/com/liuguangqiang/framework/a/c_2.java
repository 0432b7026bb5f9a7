// Stand-in for the liuguangqiang framework's (obfuscated) JSON helper: JSON to object with Gson.
package com.liuguangqiang.framework.a;

import com.google.gson.Gson;

public class c_2 {
    public static <T> T a(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
