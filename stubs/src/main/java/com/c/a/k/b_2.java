// Stand-in for OkGo's PostRequest (obfuscated names): a form body, or multipart once files are added.
package com.c.a.k;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class b_2 extends com.c.a.k.a.d<Object, b_2> {
    private final List<Object[]> files = new ArrayList<>();

    public b_2(String url) { super(url, "POST"); }

    public b_2 a(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public b_2 a(String key, List<File> list) {
        for (File f : list) a(key, f);
        return this;
    }

    @Override
    protected Request.Builder build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) multi.addFormDataPart(p.getKey(), p.getValue());
            for (Object[] f : files) {
                File file = (File) f[1];
                multi.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = multi.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
