/*
 * Part of the stand-in for the app's remote servers: the reporter ("revelation") endpoints: the type lists,
 * the public and my report lists with keyword search, a report's detail, picture/voice and video uploads
 * (kept in the list "uploads") and new reports (kept in the list "revelations"). Seed: seed/report.json.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportApi implements StubServer.Area {
    static final int PAGE_SIZE = 10;

    @Override
    public void register() {
        StubServer.on("/api/com/revelation/getRevelationSelectList", r -> Answer.content(State.seed("report").get("selectList")));
        StubServer.on("/api/com/revelation/getRevelationList", r -> page(r, null));
        StubServer.on("/api/com/revelation/getMyRevelationList", r -> page(r, r.param("uid", "")));
        StubServer.on("/api/com/revelation/getRevelationDetail", ReportApi::detail);
        StubServer.on("/api/revelation/uploadImg", r -> upload(r, "https://api.media-platform.example:8443/upload/", 200));
        StubServer.on("/vms/servlet/BlUploadServlet", r -> upload(r, "http://hls.example/vod/", "true"));
        StubServer.on("/api/com/revelation/add", ReportApi::add);
    }

    /** Newest first; all public reports matching the keyword, or all of one uid's reports. */
    static Object page(Request r, String uid) {
        String keyword = r.param("keyword", "");
        List<Object> found = new ArrayList<>();
        synchronized (State.list("revelations")) {
            for (Map<String, Object> rev : State.list("revelations")) {
                boolean mine = uid != null && uid.equals(String.valueOf(rev.get("uid")));
                boolean shown = uid == null && "0".equals(String.valueOf(rev.get("isPublic")))
                        && String.valueOf(rev.get("content")).contains(keyword);
                if (mine || shown) {
                    found.add(0, rev);
                }
            }
        }
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        return Answer.content(Answer.of("page", String.valueOf(page), "pageSize", String.valueOf(PAGE_SIZE),
                "total", String.valueOf(found.size()), "pages", String.valueOf((found.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                "revelations", found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
    }

    static Object detail(Request r) {
        Map<String, Object> rev = find(r.param("id"));
        return rev == null ? Answer.contentError("1004", "报料不存在") : Answer.content(rev);
    }

    static Map<String, Object> find(String id) {
        synchronized (State.list("revelations")) {
            for (Map<String, Object> rev : State.list("revelations")) {
                if (String.valueOf(rev.get("id")).equals(id)) {
                    return rev;
                }
            }
        }
        return null;
    }

    /** Keeps each uploaded file and answers its name and address; state is 200 (pictures) or "true" (video). */
    static Object upload(Request r, String base, Object okState) {
        List<Request.Upload> files = r.files.get("file");
        if (files == null || files.isEmpty()) {
            return Answer.of("state", okState instanceof String ? "false" : 400, "message", "no file");
        }
        List<Object> data = new ArrayList<>();
        for (Request.Upload file : files) {
            String aid = String.valueOf(State.nextId());
            String name = aid + "_" + file.filename;
            Map<String, Object> stored = Answer.of("aid", aid, "filename", file.filename, "type",
                    file.filename.substring(file.filename.lastIndexOf('.') + 1), "time", 0, "path", "/" + name,
                    "url", base + name);
            data.add(new LinkedHashMap<>(stored));
            stored.put("bytes", file.bytes);
            State.list("uploads").add(stored);
        }
        return Answer.of("state", okState, "message", "上传成功", "time", System.currentTimeMillis(), "data", data);
    }

    @SuppressWarnings("unchecked")
    static Object add(Request r) {
        State.Account user = State.byToken(r.token());
        if (user == null) {
            return Answer.contentError("1001", "请先登录");
        }
        if (r.param("content", "").isEmpty()) {
            return Answer.contentError("1002", "报料内容不能为空");
        }
        List<String> images = new ArrayList<>();
        List<String> audios = new ArrayList<>();
        List<Object> videos = new ArrayList<>();
        for (Map<String, Object> res : (List<Map<String, Object>>) StubServer.GSON.fromJson(r.param("resourceList", "[]"), List.class)) {
            String path = String.valueOf(res.get("path"));
            if ("1".equals(res.get("type"))) {
                images.add(path);
            } else if ("3".equals(res.get("type"))) {
                audios.add(path);
            } else if ("2".equals(res.get("type"))) {
                videos.add(Answer.of("type", "mp4Address", "formats", List.of(Answer.of("relativeUrl", path,
                        "title", res.get("name"), "image", "", "url", path))));
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> rev = Answer.of("id", State.nextId(), "status", "1", "image", images, "audio", audios,
                "video", videos, "catalogId", r.intParam("catalogId", 0), "catalogName", name("catalog", r.param("catalogId")),
                "type", r.intParam("type", 0), "typeName", name("type", r.param("type")), "content", r.param("content"),
                "location", r.param("location"), "x", r.param("x"), "y", r.param("y"), "devices", r.param("source"),
                "isPublic", r.param("isPublic", "0"), "addTime", now, "modifyTime", now, "replyContent", "",
                "uid", user.uid, "nickName", r.param("nickname"), "avatar", user.info.get("avatar"), "phone", r.param("phone"));
        State.list("revelations").add(rev);
        return Answer.contentError("0000", "报料成功，等待审核");
    }

    /** The description of the select-list entry with this value. */
    @SuppressWarnings("unchecked")
    static String name(String list, String value) {
        for (Map<String, Object> e : (List<Map<String, Object>>) ((Map<String, Object>) State.seed("report").get("selectList")).get(list)) {
            if (String.valueOf(e.get("value")).equals(value)) {
                return String.valueOf(e.get("description"));
            }
        }
        return "";
    }
}
