/*
 * Part of the stand-in for the app's remote servers: user content on the shake plugin host (posts with
 * pictures, audio and video, their comments with media, "my content" forum threads) and the feedback form
 * of the content server. Posts are kept in the list "ugc", their comments with the articles' in "comments"
 * (relaId the post's id), threads in "myContent", feedback in "feedbacks", uploaded files in "uploads".
 * Seed: seed/ugc.json.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UgcApi implements StubServer.Area {
    static final String PLUGIN = "/plugin.php?id=cutv_shake:";
    static final int PER_PAGE = 10;

    @Override
    public void register() {
        StubServer.on(PLUGIN + "api_get_ugclist", r -> posts(fields(r), null));
        StubServer.on(PLUGIN + "api_get_myugc", r -> posts(fields(r), fields(r).get("uid")));
        StubServer.on(PLUGIN + "api_get_ugcdetail", r -> detail(fields(r)));
        StubServer.on(PLUGIN + "api_upload_ugc", UgcApi::publish);
        StubServer.on(PLUGIN + "api_ugc_comment", UgcApi::comment);
        StubServer.on(PLUGIN + "api_get_mycontent", r -> myContent(fields(r)));
        StubServer.on(PLUGIN + "ugc_view", UgcApi::page);
        StubServer.on("/api/revelation/add", UgcApi::feedback);
        StubServer.on("/plugin.php?id=shake_app:api_get_about_by_flag", r -> "<html><body>"
                + State.seed("ugc").get("about") + "（" + r.param("cflag") + "）</body></html>");
    }

    /** The shake plugin's fields: the DES-sealed query when one is sent, else the plain ones. */
    static Map<String, String> fields(Request r) throws Exception {
        Map<String, String> f = new LinkedHashMap<>(r.params);
        if (r.param("q", r.param("")) != null) {
            f.putAll(r.plainQuery());
        }
        return f;
    }

    static int intField(Map<String, String> f, String name, int fallback) {
        try {
            return Integer.parseInt(f.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static Map<String, Object> pageInfo(int page, int total) {
        return Answer.of("page", page, "num", Math.max(1, (total + PER_PAGE - 1) / PER_PAGE), "count",
                String.valueOf(total), "perpage", PER_PAGE);
    }

    /** Posts, newest first, of one user (uid) or of all, and of the asked type when one is asked. */
    static Object posts(Map<String, String> f, String uid) {
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (State.list("ugc")) {
            for (Map<String, Object> p : State.list("ugc")) {
                if ((uid == null || uid.equals(String.valueOf(p.get("uid"))))
                        && (f.get("type") == null || f.get("type").equals(String.valueOf(p.get("type"))))) {
                    all.add(0, p);
                }
            }
        }
        int page = intField(f, "page", 1);
        List<Map<String, Object>> data = all.subList(Math.min(all.size(), (page - 1) * PER_PAGE),
                Math.min(all.size(), page * PER_PAGE));
        return Answer.of("status", "ok", "info", pageInfo(page, all.size()), "data", new ArrayList<>(data),
                "message", "成功");
    }

    static Map<String, Object> find(String postId) {
        synchronized (State.list("ugc")) {
            for (Map<String, Object> p : State.list("ugc")) {
                if (String.valueOf(p.get("post_id")).equals(postId)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** One post (by tid) with its comments. */
    static Object detail(Map<String, String> f) {
        Map<String, Object> post = find(f.get("tid"));
        if (post == null) {
            return Answer.error("帖子不存在");
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        synchronized (State.list("comments")) {
            for (Map<String, Object> c : State.list("comments")) {
                if (String.valueOf(c.get("relaId")).equals(post.get("post_id"))) {
                    comments.add(Answer.of("pid", String.valueOf(CommentApi.id(c)), "tid", c.get("relaId"),
                            "authorid", c.get("uid"), "username", c.get("nickName"), "content", c.get("content"),
                            "dateline", c.get("addTime")));
                }
            }
        }
        return Answer.of("status", "ok", "info", pageInfo(1, comments.size()), "post", post, "comment", comments,
                "message", "成功");
    }

    /** Keeps each file part in "uploads" and answers their addresses. */
    static List<Map<String, Object>> keep(Request r, String part) {
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Request.Upload u : r.files.getOrDefault(part, List.of())) {
            long aid = State.nextId();
            String url = "http://static.example/ugc/" + aid + "/" + u.filename;
            State.list("uploads").add(Answer.of("aid", String.valueOf(aid), "filename", u.filename, "url", url,
                    "size", u.bytes.length, "bytes", u.bytes));
            kept.add(Answer.of("url", url));
        }
        return kept;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static Object publish(Request r) {
        String uid = r.param("uid", "");
        if (uid.isEmpty() || uid.equals("-1")) {
            return Answer.error("请先登录");
        }
        if (r.param("content", "").isEmpty() && r.files.isEmpty()) {
            return Answer.error("内容不能为空");
        }
        String id = String.valueOf(State.nextId());
        Map<String, Object> post = Answer.of("post_id", id, "tid", id, "fid", r.param("fid", "1"), "uid", uid,
                "type", r.param("type", "0"), "subject", r.param("subject", ""), "title", r.param("subject", ""),
                "content", r.param("content", ""), "author", r.param("username", ""),
                "username", r.param("username", ""), "created_at", now(), "dateline", now(),
                "image", keep(r, "pic"), "audio", keep(r, "audio"));
        List<Map<String, Object>> video = keep(r, "video");
        post.put("videoaddr", video.isEmpty() ? null : video.get(0).get("url"));
        State.list("ugc").add(post);
        State.list("myContent").add(Answer.of("tid", id, "fid", post.get("fid"), "title", post.get("subject"),
                "username", post.get("author"), "dateline", post.get("dateline"), "uid", uid, "newcomment", "0"));
        return Answer.of("status", "ok", "message", "发布成功");
    }

    static Object comment(Request r) {
        if (find(r.param("tid")) == null) {
            return Answer.error("帖子不存在");
        }
        if (r.param("message", "").isEmpty() && r.files.isEmpty()) {
            return Answer.error("内容不能为空");
        }
        Map<String, Object> c = Answer.of("id", State.nextId(), "relaId", r.param("tid"), "uid", r.param("uid"),
                "nickName", r.param("username", ""), "content", r.param("message", ""), "addTime", CommentApi.now(),
                "image", keep(r, "pic"), "audio", keep(r, "audio"), "video", keep(r, "video"));
        State.list("comments").add(c);
        return Answer.of("status", "ok", "message", "评论成功");
    }

    static Object myContent(Map<String, String> f) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (State.list("myContent")) {
            for (Map<String, Object> t : State.list("myContent")) {
                if (String.valueOf(t.get("uid")).equals(f.get("uid"))) {
                    mine.add(0, t);
                }
            }
        }
        int page = intField(f, "page", 1);
        return Answer.of("status", "ok", "message", "成功", "info", pageInfo(page, mine.size()), "data",
                new ArrayList<>(mine.subList(Math.min(mine.size(), (page - 1) * PER_PAGE),
                        Math.min(mine.size(), page * PER_PAGE))));
    }

    /** The page WebViewActivity5 shows for a post. */
    static Object page(Request r) {
        Map<String, Object> p = find(r.param("post_id"));
        if (p == null) {
            return "<html><body>帖子不存在</body></html>";
        }
        StringBuilder html = new StringBuilder("<html><body><h3>").append(p.get("subject")).append("</h3><p>")
                .append(p.get("content")).append("</p>");
        for (Object image : (List<?>) p.get("image")) {
            html.append("<img src=\"").append(((Map<?, ?>) image).get("url")).append("\"/>");
        }
        return html.append("</body></html>").toString();
    }

    /** The feedback form (catalogId 7284): title, description, phone and the uploaded pictures. */
    static Object feedback(Request r) {
        if (r.param("description", "").isEmpty()) {
            return Answer.of("state", 400, "message", "反馈内容不能为空", "time", System.currentTimeMillis());
        }
        Map<String, Object> f = new LinkedHashMap<>(r.params);
        State.Account a = State.byToken(r.token());
        f.put("accountUid", a == null ? null : a.uid);
        f.put("resourceList", StubServer.GSON.fromJson(r.param("resourceList", "[]"), List.class));
        State.list("feedbacks").add(f);
        return Answer.of("state", 200, "message", "提交成功", "time", System.currentTimeMillis());
    }
}
