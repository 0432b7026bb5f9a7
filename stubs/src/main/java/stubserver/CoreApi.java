/*
 * Part of the stand-in for the app's remote servers: the picture upload servlet that ApiRequests.uploadPicture
 * (feedback and report pictures) posts its "file" parts to. Each upload is kept in the list "uploads"; what
 * any area kept there with its bytes is served back under the address its upload answered.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoreApi implements StubServer.Area {
    @Override
    public void register() {
        StubServer.on("/vms/servlet/BlUploadServlet", CoreApi::upload);
        for (String prefix : new String[] {"/upload/", "/uploads/", "/ugc/"}) {
            StubServer.onPrefix(prefix, CoreApi::stored);
        }
    }

    /** The bytes of the upload whose address has this path. */
    static Object stored(Request r) {
        synchronized (State.list("uploads")) {
            for (Map<String, Object> u : State.list("uploads")) {
                String url = String.valueOf(u.get("url"));
                if (u.get("bytes") != null && url.substring(url.indexOf('/', url.indexOf("//") + 2)).equals(r.path)) {
                    return u.get("bytes");
                }
            }
        }
        return null;
    }

    /** {state:200, message, time, data:[{aid, filename, type, time, path, url}]}, one entry per file part. */
    static Object upload(Request r) {
        List<Request.Upload> files = r.files.get("file");
        if (files == null || files.isEmpty()) {
            return Answer.of("state", 400, "message", "no file", "time", System.currentTimeMillis());
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Request.Upload f : files) {
            long aid = State.nextId();
            String path = "/uploads/" + aid + "/" + f.filename;
            Map<String, Object> item = Answer.of("aid", String.valueOf(aid), "filename", f.filename, "type", "1",
                    "time", (int) (System.currentTimeMillis() / 1000), "path", path,
                    "url", "http://static.example" + path, "size", f.bytes.length, "tenantId", r.param("TenantID"));
            Map<String, Object> kept = new LinkedHashMap<>(item);
            kept.put("bytes", f.bytes);
            State.list("uploads").add(kept);
            data.add(item);
        }
        return Answer.of("state", 200, "message", "成功", "time", System.currentTimeMillis(), "data", data);
    }
}
