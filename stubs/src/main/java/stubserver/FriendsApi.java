/*
 * Part of the stand-in for the app's remote servers: friends and messages of the shake plugin at shake-api.example
 * (plugin.php?id=cutv_shake:<action>, fields DES-encrypted in q). Users are those the app names (uid, username),
 * seed/friends.json's and every user with a CUTV account (State.users with a mobile); it keeps friendships, chats,
 * invitations, and each user's friend and system messages (read and deleted); a friend request makes both friends
 * and tells the other, a chat message also lands there.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FriendsApi implements StubServer.Area {
    @Override
    public void register() {
        ShakeApi.on("api_friend_search", r -> {
            Map<String, String> q = query(r);
            String key = q.getOrDefault("keyword", "");
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> u : users()) {
                if (!u.get("uid").equals(q.get("uid")) && (String.valueOf(u.get("username")).contains(key)
                        || String.valueOf(u.get("nickname")).contains(key))) {
                    found.add(Answer.of("fuid", u.get("uid"), "username", u.get("username"), "avatar", u.get("avatar"),
                            "nickname", u.get("nickname"), "is_friend", friends(q.get("uid"), (String) u.get("uid")) ? "1" : "0"));
                }
            }
            return found.isEmpty() ? Answer.error("没有找到该用户") : Answer.ok(found);
        });
        ShakeApi.on("api_friend_add", r -> {
            Map<String, String> q = query(r);
            Map<String, Object> other = user(q.get("fuid"));
            if (q.get("uid") == null || other == null || other.get("uid").equals(q.get("uid"))) {
                return Answer.error(q.get("uid") == null ? "请先登录" : "用户不存在");
            }
            if (friends(q.get("uid"), q.get("fuid"))) {
                return Answer.error("你们已经是好友了");
            }
            String now = now();
            State.list("friendships").add(Answer.of("uid", q.get("uid"), "fuid", q.get("fuid"), "dateline", now));
            State.list("friendships").add(Answer.of("uid", q.get("fuid"), "fuid", q.get("uid"), "dateline", now));
            message(q, q.get("fuid"), name(q.get("uid")) + "加你为好友");
            return Answer.of("status", "ok", "message", "已添加为好友");
        });
        ShakeApi.on("api_friend_list", r -> {
            Map<String, String> q = query(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : mine(State.list("friendships"), "uid", q.get("uid"))) {
                Map<String, Object> u = user((String) f.get("fuid"));
                int unread = 0;
                for (Map<String, Object> m : mine(State.list("messages"), "touid", q.get("uid"))) {
                    unread += f.get("fuid").equals(m.get("authorid")) && "0".equals(m.get("status")) ? 1 : 0;
                }
                rows.add(Answer.of("avatar", u.get("avatar"), "nickname", u.get("nickname"), "fuid", u.get("uid"),
                        "fusername", u.get("username"), "dateline", f.get("dateline"), "messagenum", String.valueOf(unread)));
            }
            return ShakeApi.page(r, rows);
        });
        ShakeApi.on("api_chat_list", r -> Answer.ok(chat(query(r))));
        ShakeApi.on("api_chat_send", r -> {
            Map<String, String> q = query(r);
            if (!friends(q.get("uid"), q.get("fuid"))) {
                return Answer.error("对方还不是你的好友");
            }
            State.list("chats").add(Answer.of("fromuid", q.get("uid"), "touid", q.get("fuid"),
                    "fromusername", name(q.get("uid")), "message", q.get("message"), "avatar", "", "dateline", now()));
            message(q, q.get("fuid"), q.get("message"));
            return Answer.of("status", "ok", "message", "发送成功", "data", chat(q));
        });
        ShakeApi.on("api_message_list", r -> {
            Map<String, String> q = query(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : State.list("messages")) {
                if (m.get("type").equals(q.get("type")) && ("*".equals(m.get("touid")) || m.get("touid").equals(q.get("uid")))) {
                    rows.add(m);
                }
            }
            Collections.reverse(rows);
            return ShakeApi.page(r, rows);
        });
        ShakeApi.on("api_message_read", r -> change(r, false));
        ShakeApi.on("api_message_delete", r -> change(r, true));
        ShakeApi.on("api_notice_list", r -> ShakeApi.page(r, State.list("notices")));
        ShakeApi.on("api_invite_code", r -> Answer.ok(Answer.of("invitation_code", "YQ" + query(r).get("uid"))));
        ShakeApi.on("api_invite_submit", r -> {
            Map<String, String> q = query(r);
            String code = q.getOrDefault("code", "");
            if (!code.startsWith("YQ") || user(code.substring(2)) == null || code.equals("YQ" + q.get("uid"))) {
                return Answer.error("邀请码无效");
            }
            if (!q.getOrDefault("phone", "").matches("1\\d{10}")) {
                return Answer.error("请输入正确的手机号");
            }
            State.list("invitations").add(Answer.of("uid", q.get("uid"), "inviter", code.substring(2),
                    "name", q.get("name"), "phone", q.get("phone")));
            return Answer.of("status", "ok", "message", "提交成功");
        });
    }

    /** The query; a logged-in caller (uid above 0) joins the users others can find. */
    static Map<String, String> query(Request r) throws Exception {
        Map<String, String> q = r.plainQuery();
        String uid = ShakeApi.user(q);
        q.remove("uid");
        if (uid != null) {
            q.put("uid", uid);
            synchronized (State.list("friendUsers")) {
                if (user(uid) == null) {
                    State.list("friendUsers").add(Answer.of("uid", uid, "username", q.get("username"),
                            "nickname", q.get("username"), "avatar", ""));
                }
            }
        }
        return q;
    }

    static Map<String, Object> user(String uid) {
        List<Map<String, Object>> users = mine(users(), "uid", uid);
        return users.isEmpty() ? null : users.get(0);
    }

    /** The plugin's own users, then each CUTV account (uid as the login hands it out) not among them. */
    static List<Map<String, Object>> users() {
        List<Map<String, Object>> all = new ArrayList<>(State.list("friendUsers"));
        synchronized (State.users) {
            for (State.Account a : State.users.values()) {
                if (a.mobile != null && mine(all, "uid", a.uid).isEmpty()) {
                    all.add(Answer.of("uid", a.uid, "username", AccountApi.name(a), "nickname",
                            a.info.getOrDefault("nickName", a.mobile), "avatar", a.info.getOrDefault("profileImageUrl", "")));
                }
            }
        }
        return all;
    }

    static String name(String uid) {
        return String.valueOf(user(uid).get("nickname"));
    }

    static List<Map<String, Object>> mine(List<Map<String, Object>> list, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (list) {
            for (Map<String, Object> m : list) {
                if (value != null && value.equals(m.get(key))) {
                    rows.add(m);
                }
            }
        }
        return rows;
    }

    static boolean friends(String uid, String fuid) {
        for (Map<String, Object> f : mine(State.list("friendships"), "uid", uid)) {
            if (f.get("fuid").equals(fuid)) {
                return true;
            }
        }
        return false;
    }

    /** The chat between the caller and fuid, oldest first. */
    static List<Map<String, Object>> chat(Map<String, String> q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (State.list("chats")) {
            for (Map<String, Object> c : State.list("chats")) {
                if (c.get("fromuid").equals(q.get("uid")) && c.get("touid").equals(q.get("fuid"))
                        || c.get("fromuid").equals(q.get("fuid")) && c.get("touid").equals(q.get("uid"))) {
                    rows.add(c);
                }
            }
        }
        return rows;
    }

    static void message(Map<String, String> q, String touid, String note) {
        State.list("messages").add(Answer.of("nid", String.valueOf(State.nextId()), "touid", touid, "type", "friend",
                "content_type", "txt", "note", note, "from_link", "", "author", name(q.get("uid")),
                "authorid", q.get("uid"), "dateline", now(), "status", "0", "nickname", name(q.get("uid"))));
    }

    /** Marks read or deletes one of the caller's own friend messages. */
    static Object change(Request r, boolean delete) throws Exception {
        Map<String, String> q = query(r);
        for (Map<String, Object> m : mine(State.list("messages"), "nid", q.get("nid"))) {
            if (m.get("touid").equals(q.get("uid"))) {
                if (delete) {
                    State.list("messages").remove(m);
                } else {
                    m.put("status", "1");
                }
                return Answer.of("status", "ok", "message", delete ? "删除成功" : "已读");
            }
        }
        return Answer.error("消息不存在");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
