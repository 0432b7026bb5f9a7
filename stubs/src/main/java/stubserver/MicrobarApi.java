/*
 * Part of the stand-in for the app's remote servers: the forum ("micro-bar", Weiba) at
 * index.php?m=Api&c=Weiba&a=<action> (api.tvapp.example, api.broadcaster.example). It keeps the groups, boards,
 * threads (pinned and ordinary), follow-ups with their pictures, sub-comments, users and notices; posts and
 * replies the app sends are added here and answered back. Seed: seed/microbar.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MicrobarApi implements StubServer.Area {
    /** Uploaded pictures by file name, served under /weiba/pic/. */
    static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    @Override
    public void register() {
        StubServer.onPrefix("/weiba/pic/", r -> pictures.get(r.path.substring(11)));
        StubServer.on("/index.php", r -> {
            switch (r.param("a", "")) {
                case "Weiba_group": return Answer.of("status", "1", "message", "成功", "data", State.list("weibaGroups"));
                case "Weiba_list": return Answer.of("status", "1", "message", "成功", "data", where("weibaBars", "gzid", r.param("gid")));
                case "Weiba_tiezi": return board(r);
                case "Weiba_fatie": return addThread(r);
                case "tiezi_detail": return thread(r);
                case "gentie": return addPost(r);
                case "gentie_detail": return post(r);
                case "discustiezi": return addSubComment(r);
                case "user_dynamic": return dynamic(r);
                case "Weiba_notice": return Answer.of("status", "1", "message", "成功", "data", notices(r.param("Uid")));
                case "xiaoxintx": return Answer.of("status", "1", "message", "成功", "data", where("weibaReminders", "touid", r.param("Uid")));
                default: return Answer.of("status", "0", "message", "unknown action");
            }
        });
    }

    static List<Map<String, Object>> where(String list, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (State.list(list)) {
            for (Map<String, Object> m : State.list(list)) {
                if (String.valueOf(m.get(key)).equals(value)) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    static Map<String, Object> one(String list, String key, String value) {
        List<Map<String, Object>> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static Map<String, Object> user(String uid) {
        Map<String, Object> u = one("weibaUsers", "uid", uid);
        return u != null ? u : Answer.of("uid", uid, "username", "用户" + uid, "nickname", "用户" + uid, "avatar", "");
    }

    /** Keeps the name the app sends for its user. */
    static String author(Request r) {
        String uid = r.param("Uid", "");
        Map<String, Object> u = one("weibaUsers", "uid", uid);
        if (u == null) {
            u = Answer.of("uid", uid, "username", r.param("username", "用户" + uid),
                    "nickname", r.param("nickname", r.param("username", "用户" + uid)), "avatar", "");
            State.list("weibaUsers").add(u);
        }
        return uid;
    }

    static Map<String, Object> page(List<?> all, int page, String key) {
        int per = ((Number) State.seed("microbar").get("perPage")).intValue();
        int pages = Math.max(1, (all.size() + per - 1) / per);
        List<?> rows = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
        return Answer.of("status", "1", "message", "成功", key, rows,
                "info", Answer.of("page", page, "num", pages, "count", all.size(), "perpage", per));
    }

    static Map<String, Object> withAuthor(Map<String, Object> row) {
        Map<String, Object> u = user(String.valueOf(row.get("authorid")));
        Map<String, Object> out = Answer.of("author", u.get("username"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                "addtime", row.get("dateline"));
        out.putAll(row);
        return out;
    }

    static List<Object> pictures(Request r) {
        List<Object> urls = new ArrayList<>();
        for (Request.Upload up : r.files.getOrDefault("image[]", new ArrayList<>())) {
            String name = State.nextId() + ".jpg";
            pictures.put(name, up.bytes);
            urls.add("http://api.tvapp.example/weiba/pic/" + name);
        }
        return urls;
    }

    static Map<String, Object> board(Request r) {
        String fid = r.param("fid");
        Map<String, Object> bar = one("weibaBars", "fid", fid);
        if (bar == null) {
            return Answer.of("status", "0", "message", "没有这个吧");
        }
        List<Object> pinned = new ArrayList<>();
        List<Object> ordinary = new ArrayList<>();
        for (Map<String, Object> t : where("weibaThreads", "fid", fid)) {
            Map<String, Object> u = user(String.valueOf(t.get("authorid")));
            Map<String, Object> row = Answer.of("tid", t.get("tid"), "title", t.get("title"), "uid", t.get("authorid"),
                    "username", u.get("username"), "nickname", u.get("nickname"), "userUrl", u.get("avatar"),
                    "zan", "0", "pinlun", String.valueOf(where("weibaPosts", "tid", String.valueOf(t.get("tid"))).size()),
                    "time", t.get("dateline"), "imgUrl", t.get("imgurl"), "message", t.get("message"));
            if ("1".equals(t.get("top"))) {
                pinned.add(row);
            } else {
                ordinary.add(0, row);
            }
        }
        Map<String, Object> answer = page(ordinary, r.intParam("page", 1), "Weiba_tiezi");
        answer.put("Weiba_zhidin", pinned);
        answer.put("data", Answer.of("title", bar.get("weiba_name"), "tiezicon", String.valueOf(pinned.size() + ordinary.size())));
        return answer;
    }

    static Map<String, Object> addThread(Request r) {
        if (r.param("title", "").trim().isEmpty()) {
            return Answer.of("status", "0", "message", "标题不能为空");
        }
        Map<String, Object> bar = one("weibaBars", "fid", r.param("fid"));
        if (bar == null) {
            return Answer.of("status", "0", "message", "没有这个吧");
        }
        State.list("weibaThreads").add(Answer.of("tid", String.valueOf(State.nextId()), "fid", r.param("fid"), "top", "0",
                "title", r.param("title"), "message", r.param("message", ""), "authorid", author(r),
                "imgurl", pictures(r), "dateline", java.time.LocalDateTime.now().toString().replace('T', ' ').substring(0, 19)));
        return Answer.of("status", "1", "message", "发帖成功");
    }

    static Map<String, Object> thread(Request r) {
        Map<String, Object> t = one("weibaThreads", "tid", r.param("tid"));
        if (t == null) {
            return Answer.of("status", "0", "message", "帖子不存在");
        }
        List<Object> posts = new ArrayList<>();
        int floor = 1;
        for (Map<String, Object> p : where("weibaPosts", "tid", String.valueOf(t.get("tid")))) {
            posts.add(postRow(p, ++floor));
        }
        Map<String, Object> answer = page(posts, r.intParam("page", 1), "pinlun");
        Map<String, Object> main = withAuthor(t);
        main.put("subject", t.get("title"));
        answer.put("data", main);
        return answer;
    }

    static Map<String, Object> postRow(Map<String, Object> p, int floor) {
        Map<String, Object> row = withAuthor(p);
        List<Object> subs = new ArrayList<>();
        for (Map<String, Object> s : where("weibaSubComments", "fpid", String.valueOf(p.get("pid")))) {
            subs.add(withAuthor(s));
        }
        row.put("floor", String.valueOf(floor));
        row.put("fpinglun", subs);
        row.put("subcommenttotal", String.valueOf(subs.size()));
        return row;
    }

    static Map<String, Object> addPost(Request r) {
        Map<String, Object> t = one("weibaThreads", "tid", r.param("tid"));
        if (t == null) {
            return Answer.of("status", "0", "message", "帖子不存在");
        }
        String uid = author(r);
        State.list("weibaPosts").add(Answer.of("pid", String.valueOf(State.nextId()), "tid", t.get("tid"), "fid", t.get("fid"),
                "authorid", uid, "message", r.param("message", "").trim(), "imgurl", pictures(r),
                "dateline", java.time.LocalDateTime.now().toString().replace('T', ' ').substring(0, 19)));
        notice(String.valueOf(t.get("authorid")), uid, t, r.param("message", ""));
        return Answer.of("status", "1", "message", "回复成功");
    }

    /** One follow-up with a page of its sub-comments. */
    static Map<String, Object> post(Request r) {
        Map<String, Object> p = one("weibaPosts", "pid", r.param("pid"));
        if (p == null) {
            return Answer.of("status", "0", "message", "回帖不存在");
        }
        Map<String, Object> row = postRow(p, 0);
        Map<String, Object> answer = page((List<?>) row.get("fpinglun"), r.intParam("page", 1), "fpinglun");
        row.put("fpinglun", answer.remove("fpinglun"));
        answer.put("pinlun", Arrays.asList(row));
        return answer;
    }

    static Map<String, Object> addSubComment(Request r) {
        Map<String, Object> p = one("weibaPosts", "pid", r.param("pid"));
        if (p == null || r.param("message", "").trim().isEmpty()) {
            return Answer.of("status", "0", "message", "回复失败");
        }
        String uid = author(r);
        String target = r.param("Uid1", "");
        State.list("weibaSubComments").add(Answer.of("pid", String.valueOf(State.nextId()), "fpid", p.get("pid"),
                "tid", p.get("tid"), "authorid", uid, "target_id", target, "message", r.param("message"),
                "dateline", java.time.LocalDateTime.now().toString().replace('T', ' ').substring(0, 19)));
        notice(target.isEmpty() ? String.valueOf(p.get("authorid")) : target, uid,
                one("weibaThreads", "tid", String.valueOf(p.get("tid"))), r.param("message"));
        return Answer.of("status", "1", "message", "回复成功");
    }

    static void notice(String to, String from, Map<String, Object> thread, String message) {
        if (to.equals(from) || thread == null) {
            return;
        }
        Map<String, Object> bar = one("weibaBars", "fid", String.valueOf(thread.get("fid")));
        State.list("weibaNotices").add(Answer.of("touid", to, "uid", from, "tid", thread.get("tid"), "pinlunmessage", message,
                "yuantie", thread.get("title"), "Weibatitle", bar == null ? "" : bar.get("weiba_name"),
                "time", java.time.LocalDateTime.now().toString().replace('T', ' ').substring(0, 19)));
    }

    static List<Object> notices(String uid) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> me = user(uid);
        for (Map<String, Object> n : where("weibaNotices", "touid", uid)) {
            Map<String, Object> from = user(String.valueOf(n.get("uid")));
            Map<String, Object> row = Answer.of("username", from.get("nickname"), "imgUrl", from.get("avatar"),
                    "myusername", me.get("nickname"));
            row.putAll(n);
            out.add(row);
        }
        return out;
    }

    /** A user's threads (type 1), follow-ups (2) or sub-comments (3), as board rows. */
    static Map<String, Object> dynamic(Request r) {
        String list = "2".equals(r.param("type")) ? "weibaPosts" : "3".equals(r.param("type")) ? "weibaSubComments" : "weibaThreads";
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : where(list, "authorid", r.param("Uid"))) {
            Map<String, Object> t = one("weibaThreads", "tid", String.valueOf(m.get("tid")));
            rows.add(0, Answer.of("tid", m.get("tid"), "title", t == null ? "" : t.get("title"),
                    "message", m.get("message"), "time", m.get("dateline")));
        }
        return page(rows, r.intParam("page", 1), "Weiba_tiezi");
    }
}
