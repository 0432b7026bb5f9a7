// Stand-in for the comment, reply, praise and app-config endpoints of the media platform
// (api.media-platform.example:8443/api/com/...) and the old news comment plugin.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommentApi {
    static final int PAGE_SIZE = 10;

    public static class Reply {
        public int replayId, commentId, flag, praiseCount;
        public String location, devices, avatar, addTime, nickName, title, beReplyUid, beReplyNickName,
                beReplyAvatar, uid, content;
    }

    public static class Comment {
        public int commentId, relaId, type, flag, praiseCount, replayCount;
        public String location, devices, avatar, addTime, title, nickName, uid, content;
        public List<Reply> replays = new ArrayList<>();
        transient Set<String> praisedBy = new HashSet<>();
    }

    static class Seed {
        Map<String, Integer> config;
        List<Comment> comments;
    }

    static final Gson gson = new Gson();
    public static final List<Comment> comments = new ArrayList<>();
    static Map<String, Integer> config;
    static int nextId;

    static {
        reset();
    }

    public static synchronized void reset() {
        Seed seed = gson.fromJson(new InputStreamReader(CommentApi.class.getResourceAsStream("/stubserver/seed/comment.json"),
                StandardCharsets.UTF_8), Seed.class);
        config = seed.config;
        comments.clear();
        nextId = 1000;
        for (Comment c : seed.comments) {
            if (c.praisedBy == null) c.praisedBy = new HashSet<>();
            c.replayCount = c.replays.size();
            comments.add(c);
        }
    }

    /** Answers one request; path without the query, params = query and form fields together. */
    public static synchronized String handle(String path, Map<String, String> params) {
        if (path.endsWith("plugin.php")) return gson.toJson(legacy(params.get("id"), params));
        return gson.toJson(answer(path.substring(path.lastIndexOf("/com/") + 5), params));
    }

    static Object answer(String action, Map<String, String> p) {
        String uid = p.containsKey("uid") ? p.get("uid") : p.get("uId");
        switch (action) {
            case "appConfig/getConfig":
                return ok(map("appid", p.get("appid"), "info", config));
            case "comment/list": {
                List<Comment> list = byRela(p);
                list.sort(Comparator.comparingInt((Comment c) -> c.commentId).reversed());
                int page = num(p.get("page"), 1), pages = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
                List<Comment> rows = list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE),
                        Math.min(list.size(), page * PAGE_SIZE));
                return ok(map("pages", pages, "page", page, "total", String.valueOf(list.size()), "pageSize", PAGE_SIZE,
                        "comments", json(rows, uid, num(p.get("replaySize"), 3))));
            }
            case "comment/listHot": {
                List<Comment> list = byRela(p);
                list.removeIf(c -> c.praiseCount == 0);
                list.sort(Comparator.comparingInt((Comment c) -> c.praiseCount).reversed());
                list = list.subList(0, Math.min(list.size(), num(p.get("hotSize"), 5)));
                return ok(map("comments", json(list, uid, num(p.get("replaySize"), 3))));
            }
            case "comment/replyList": {
                Comment c = find(p.get("commentId"));
                if (c == null) return fail("评论不存在");
                int page = num(p.get("page"), 1), size = num(p.get("pageSize"), 20);
                List<Reply> rows = c.replays.subList(Math.min(c.replays.size(), (page - 1) * size),
                        Math.min(c.replays.size(), page * size));
                return ok(map("pages", (c.replays.size() + size - 1) / size, "page", page, "total", c.replays.size(),
                        "pageSize", size, "replys", rows));
            }
            case "comment/add": {
                if (blank(p.get("content"))) return fail("评论内容不能为空");
                Comment c = new Comment();
                c.commentId = ++nextId;
                c.relaId = num(p.get("relaId"), 0);
                c.type = num(p.get("type"), 1);
                c.uid = uid;
                c.nickName = p.get("nickName");
                c.avatar = p.get("avatar");
                c.devices = p.get("devices");
                c.location = p.get("location");
                c.content = p.get("content");
                c.addTime = now();
                comments.add(c);
                return ok(map("commentId", c.commentId, "commentCount", byRela(p).size()), "评论成功");
            }
            case "comment/addReply": {
                Comment c = find(p.get("commentId"));
                if (c == null) return fail("评论不存在");
                if (blank(p.get("content"))) return fail("回复内容不能为空");
                Reply r = new Reply();
                r.replayId = ++nextId;
                r.commentId = c.commentId;
                r.uid = uid;
                r.nickName = p.get("nickName");
                r.avatar = p.get("avatar");
                r.beReplyUid = p.get("beReplyUid");
                r.beReplyNickName = p.get("beReplyNickName");
                r.beReplyAvatar = p.get("beReplyAvatar");
                r.devices = p.get("devices");
                r.location = p.get("location");
                r.content = p.get("content");
                r.addTime = now();
                c.replays.add(r);
                c.replayCount = c.replays.size();
                return ok(map("replyId", r.replayId), "回复成功");
            }
            case "praise/doPraise": {
                Comment c = find(p.get("relaId"));
                if (c == null) return fail("评论不存在");
                if (blank(uid) || !c.praisedBy.add(uid)) return fail("您已经赞过了");
                c.praiseCount++;
                return ok(map("total", c.praiseCount, "flag", 1), "点赞成功");
            }
            default:
                return fail("unknown action " + action);
        }
    }

    /** The old news comment plugin: same comments, relaId given as aid. */
    static Object legacy(String action, Map<String, String> p) {
        p.put("relaId", p.get("aid"));
        List<Comment> list = byRela(p);
        int page = num(p.get("page"), 1);
        switch (String.valueOf(action)) {
            case "cutv_comment:zan": {
                Comment c = find(p.get("commentid"));
                if (c == null) return map("status", "error", "msg", "评论不存在");
                if (blank(p.get("uid")) || !c.praisedBy.add(p.get("uid"))) return map("status", "error", "msg", "已赞过");
                c.praiseCount++;
                return map("status", "ok", "msg", "点赞成功");
            }
            case "cutv_comment:hot":
                list.removeIf(c -> c.praiseCount == 0);
                list.sort(Comparator.comparingInt((Comment c) -> c.praiseCount).reversed());
                list = list.subList(0, Math.min(list.size(), 5));
                break;
            case "cutv_comment:list":
                list.sort(Comparator.comparingInt((Comment c) -> c.commentId).reversed());
                list = list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE), Math.min(list.size(), page * PAGE_SIZE));
                break;
            default:
                return map("status", "error", "msg", "unknown action " + action);
        }
        List<Object> data = new ArrayList<>();
        for (Comment c : list) {
            data.add(map("id", String.valueOf(c.commentId), "uid", c.uid, "username", c.nickName, "headurl", c.avatar,
                    "time", c.addTime, "title", c.title, "msg", c.content, "good", c.praiseCount, "bypost", c.replays.size()));
        }
        return map("status", "ok", "sumpage", (byRela(p).size() + PAGE_SIZE - 1) / PAGE_SIZE, "data", data, "msg", "ok");
    }

    static JsonArray json(List<Comment> list, String uid, int replaySize) {
        JsonArray a = new JsonArray();
        for (Comment c : list) {
            JsonObject o = gson.toJsonTree(c).getAsJsonObject();
            o.add("replays", gson.toJsonTree(c.replays.subList(0, Math.min(replaySize, c.replays.size()))));
            o.add("praiseInfo", gson.toJsonTree(map("flag", c.praisedBy.contains(uid) ? "1" : "0", "id", String.valueOf(c.commentId))));
            a.add(o);
        }
        return a;
    }

    static List<Comment> byRela(Map<String, String> p) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (String.valueOf(c.relaId).equals(p.get("relaId"))) list.add(c);
        return list;
    }

    static Comment find(String id) {
        for (Comment c : comments) if (String.valueOf(c.commentId).equals(id)) return c;
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> ok(Object data) {
        return ok(data, "成功");
    }

    static Map<String, Object> ok(Object data, String desc) {
        return map("returnCode", "0000", "returnDesc", desc, "returnData", data);
    }

    static Map<String, Object> fail(String desc) {
        return map("returnCode", "0001", "returnDesc", desc);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
