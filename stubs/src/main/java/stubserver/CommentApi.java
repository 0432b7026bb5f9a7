/*
 * Part of the stand-in for the app's remote servers: comments on articles, their replies and praise
 * (content server /api/com/comment/*, /api/com/praise/doPraise) and the old news comment plugin
 * (shake-api.example/plugin.php?id=cutv_comment:*). Seed: seed/comment.json. A comment is posted
 * through NewsApi (comment/add), which keeps the sent fields with the id under "id", or on a reader's
 * post through UgcApi (api_ugc_comment).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommentApi implements StubServer.Area {
    static final int PAGE_SIZE = 10;

    @Override
    public void register() {
        StubServer.on("/api/com/comment/list", CommentApi::list);
        StubServer.on("/api/com/comment/listHot", CommentApi::listHot);
        StubServer.on("/api/com/comment/replyList", CommentApi::replyList);
        StubServer.on("/api/com/comment/addReply", CommentApi::addReply);
        StubServer.on("/api/com/praise/doPraise", CommentApi::doPraise);
        StubServer.on("/plugin.php?id=cutv_comment:list", r -> legacyList(r, false));
        StubServer.on("/plugin.php?id=cutv_comment:hot", r -> legacyList(r, true));
        StubServer.on("/plugin.php?id=cutv_comment:zan", CommentApi::legacyZan);
    }

    /** The article's comments, newest first, or most praised first (praised ones only, at most size). */
    static List<Map<String, Object>> comments(String relaId, boolean hot, int size) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (State.list("comments")) {
            for (Map<String, Object> c : State.list("comments")) {
                if (String.valueOf(num(c.get("relaId"))).equals(relaId) && (!hot || num(c.get("praiseCount")) > 0)) {
                    found.add(0, c);
                }
            }
        }
        if (hot) {
            found.sort((a, b) -> Long.compare(num(b.get("praiseCount")), num(a.get("praiseCount"))));
        }
        return new ArrayList<>(found.subList(0, Math.min(size, found.size())));
    }

    static Map<String, Object> comment(String commentId) {
        synchronized (State.list("comments")) {
            for (Map<String, Object> c : State.list("comments")) {
                if (String.valueOf(id(c)).equals(commentId)) {
                    return c;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> replies(Map<String, Object> comment) {
        return (List<Map<String, Object>>) comment.computeIfAbsent("replays", k -> new ArrayList<>());
    }

    static boolean praised(Object commentId, String uid) {
        for (Map<String, Object> p : State.list("praises")) {
            if (String.valueOf(num(p.get("commentId"))).equals(String.valueOf(num(commentId))) && p.get("uid").equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** A comment as the lists show it: its first replies, the reply count and whether this user praised it. */
    static List<Map<String, Object>> rows(List<Map<String, Object>> comments, Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String uid = r.param("uid", r.param("uId", ""));
        for (Map<String, Object> c : comments) {
            Map<String, Object> row = new LinkedHashMap<>(c);
            row.put("commentId", id(c));
            row.put("praiseCount", num(c.get("praiseCount")));
            row.putIfAbsent("uid", c.get("uId"));
            List<Map<String, Object>> replies = replies(c);
            row.put("replays", new ArrayList<>(replies.subList(0, Math.min(r.intParam("replaySize", 3), replies.size()))));
            row.put("replayCount", replies.size());
            row.put("praiseInfo", Answer.of("flag", praised(id(c), uid) ? "1" : "0", "id", String.valueOf(id(c))));
            rows.add(row);
        }
        return rows;
    }

    static Object list(Request r) {
        List<Map<String, Object>> all = comments(r.param("relaId"), false, Integer.MAX_VALUE);
        int page = r.intParam("page", 1);
        List<Map<String, Object>> rows = all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
        return Answer.content(Answer.of("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "page", page,
                "total", String.valueOf(all.size()), "pageSize", PAGE_SIZE, "comments", rows(rows, r)));
    }

    static Object listHot(Request r) {
        return Answer.content(Answer.of("comments", rows(comments(r.param("relaId"), true, r.intParam("hotSize", 5)), r)));
    }

    static Object replyList(Request r) {
        Map<String, Object> c = comment(r.param("commentId"));
        if (c == null) {
            return Answer.contentError("0001", "评论不存在");
        }
        List<Map<String, Object>> all = replies(c);
        int page = r.intParam("page", 1), size = r.intParam("pageSize", 20);
        return Answer.content(Answer.of("pages", (all.size() + size - 1) / size, "page", page, "total", all.size(), "pageSize", size,
                "replys", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)))));
    }

    static Object addReply(Request r) {
        Map<String, Object> c = comment(r.param("commentId"));
        if (c == null || r.param("content", "").trim().isEmpty()) {
            return Answer.contentError("0001", c == null ? "评论不存在" : "回复内容不能为空");
        }
        Map<String, Object> reply = Answer.of("replayId", State.nextId(), "commentId", id(c), "uid", r.param("uId"),
                "nickName", r.param("nickName"), "avatar", r.param("avatar"), "beReplyUid", r.param("beReplyUid"),
                "beReplyNickName", r.param("beReplyNickName"), "beReplyAvatar", r.param("beReplyAvatar"),
                "devices", r.param("devices"), "location", r.param("location"), "content", r.param("content"), "addTime", now());
        synchronized (State.list("comments")) {
            replies(c).add(reply);
        }
        return Answer.of("returnCode", "0000", "returnDesc", "回复成功", "returnData", Answer.of("replyId", reply.get("replayId")));
    }

    /** One praise per user and comment: a second one is refused and the count stays. */
    static synchronized String praise(String commentId, String uid) {
        Map<String, Object> c = comment(commentId);
        if (c == null) {
            return "评论不存在";
        }
        if (uid == null || uid.isEmpty() || praised(id(c), uid)) {
            return "您已经赞过了";
        }
        State.list("praises").add(Answer.of("commentId", id(c), "uid", uid));
        c.put("praiseCount", num(c.get("praiseCount")) + 1);
        return null;
    }

    static Object doPraise(Request r) {
        String refused = praise(r.param("relaId"), r.param("uid"));
        if (refused != null) {
            return Answer.contentError("0001", refused);
        }
        return Answer.of("returnCode", "0000", "returnDesc", "点赞成功", "returnData",
                Answer.of("total", comment(r.param("relaId")).get("praiseCount"), "flag", 1));
    }

    /** The old plugin's rows: {id, uid, username, headurl, time, title, msg, good, bypost}, sumpage pages. */
    static Object legacyList(Request r, boolean hot) {
        List<Map<String, Object>> all = comments(r.param("aid"), hot, hot ? 5 : Integer.MAX_VALUE);
        int page = hot ? 1 : r.intParam("page", 1);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> c : all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE))) {
            data.add(Answer.of("id", String.valueOf(id(c)), "uid", c.getOrDefault("uid", c.get("uId")), "username", c.get("nickName"),
                    "headurl", c.get("avatar"), "time", c.get("addTime"), "title", c.get("title"), "msg", c.get("content"),
                    "good", num(c.get("praiseCount")), "bypost", replies(c).size()));
        }
        return Answer.of("status", "ok", "sumpage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "data", data, "msg", "成功");
    }

    static Object legacyZan(Request r) {
        String refused = praise(r.param("commentid"), r.param("uid"));
        return refused == null ? Answer.of("status", "ok", "msg", "点赞成功") : Answer.of("status", "error", "msg", refused);
    }

    static long num(Object value) {
        return value == null ? 0 : value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    static long id(Map<String, Object> comment) {
        return num(comment.containsKey("commentId") ? comment.get("commentId") : comment.get("id"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
