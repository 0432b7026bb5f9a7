/*
 * Part of the stand-in for the app's remote servers: the shake plugin's service grid and the pages it opens
 * (anti-fraud list, traffic-violation plates), the events to join, topic pages, hot news and the users' shows
 * (plugin.php?id=cutv_shake:<action>, fields DES-encrypted in q). It keeps the plates, event sign-ups, show
 * replies and service clicks it is sent. Seed: seed/services.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServicesApi implements StubServer.Area {
    @Override
    public void register() {
        State.seed("services");
        on("api_service_list", r -> Answer.ok(State.list("services")));
        on("api_service_click", r -> {
            State.list("serviceClicks").add(Answer.of("key", r.plainQuery().get("key"), "uid", r.plainQuery().get("uid")));
            return Answer.ok(null);
        });
        on("api_swindle_list", r -> Answer.ok(State.list("swindles")));
        on("api_swindle_report", r -> {
            String uid = ShakeApi.user(r.params);
            if (uid == null) {
                return Answer.error("请先登录");
            }
            if (r.param("message", "").isEmpty()) {
                return Answer.error("请填写举报内容");
            }
            State.list("swindleReports").add(Answer.of("uid", uid, "message", r.param("message"),
                    "pics", r.files.getOrDefault("pic", new ArrayList<>()).size(), "audios", r.files.getOrDefault("audio", new ArrayList<>()).size()));
            return Answer.of("status", "ok", "message", "举报已提交");
        });
        on("api_violation_list", r -> {
            String uid = ShakeApi.user(r.plainQuery());
            return uid == null ? Answer.error("请先登录") : Answer.ok(mine("plates", "uid", uid));
        });
        on("api_violation_add", r -> {
            Map<String, String> q = r.plainQuery();
            String uid = ShakeApi.user(q);
            if (uid == null) {
                return Answer.error("请先登录");
            }
            if (q.getOrDefault("vehicle", "").isEmpty()) {
                return Answer.error("请填写车牌号");
            }
            String pid = q.getOrDefault("pid", "");
            State.list("plates").removeIf(p -> pid.equals(p.get("pid")) && uid.equals(p.get("uid")));
            Map<String, Object> plate = Answer.of("pid", pid.isEmpty() ? String.valueOf(State.nextId()) : pid, "uid", uid, "vehicle", q.get("vehicle"),
                    "vehicle_type", q.get("vehicle_type"), "engine_no", q.get("engine_no"), "frame_no", q.get("frame_no"),
                    "owner_name", q.get("owner_name"));
            State.list("plates").add(plate);
            return Answer.ok(mine("plates", "uid", uid));
        });
        on("api_join_list", r -> ShakeApi.page(r, State.list("events")));
        on("api_join_detail", r -> {
            Map<String, String> q = r.plainQuery();
            Map<String, Object> e = event(q.get("id"));
            if (e == null) {
                return Answer.error("活动不存在");
            }
            Map<String, Object> d = Answer.of();
            d.putAll(e);
            d.put("peoplenum", String.valueOf(mine("joins", "id", q.get("id")).size()));
            d.put("astatus", joined(q.get("id"), ShakeApi.user(q)) ? "1" : "0");
            return Answer.ok(d);
        });
        on("api_join", r -> {
            Map<String, String> q = r.plainQuery();
            String uid = ShakeApi.user(q);
            if (uid == null) {
                return Answer.error("请先登录");
            }
            if (event(q.get("id")) == null) {
                return Answer.error("活动不存在");
            }
            if (joined(q.get("id"), uid)) {
                return Answer.error("您已参加该活动");
            }
            State.list("joins").add(Answer.of("id", q.get("id"), "Uid", uid, "username", q.get("username"),
                    "create_time", String.valueOf(System.currentTimeMillis() / 1000), "avatar", ""));
            return Answer.of("status", "ok", "message", "参加成功");
        });
        on("api_join_users", r -> ShakeApi.page(r, mine("joins", "id", r.plainQuery().get("id"))));
        on("api_special_slides", r -> Answer.ok(State.list("specialSlides")));
        on("api_special_list", r -> ShakeApi.page(r, State.list("specialNews")));
        on("api_hot_news", r -> Answer.ok(seed().get("hotNews")));
        on("api_show_forums", r -> Answer.ok(State.list("showForums")));
        on("api_show_list", r -> {
            Map<String, String> q = r.plainQuery();
            return ShakeApi.page(r, q.containsKey("author") ? mine("shows", "uid", q.get("author")) : mine("shows", "fid", q.get("fid")));
        });
        on("api_show_comments", r -> ShakeApi.page(r, mine("showComments", "tid", r.plainQuery().get("tid"))));
        on("api_show_reply", r -> {
            Map<String, String> q = r.plainQuery();
            String uid = ShakeApi.user(q);
            if (uid == null) {
                return Answer.error("请先登录");
            }
            if (q.getOrDefault("message", "").isEmpty()) {
                return Answer.error("请输入内容");
            }
            State.list("showComments").add(0, Answer.of("tid", q.get("tid"), "uid", uid, "username", q.get("username"),
                    "dateline", String.valueOf(System.currentTimeMillis() / 1000), "message", q.get("message")));
            return Answer.of("status", "ok", "message", "回复成功");
        });
    }

    static void on(String action, StubServer.Handler handler) {
        ShakeApi.on(action, handler);
    }

    static Map<String, Object> seed() {
        return State.seed("services");
    }

    static List<Map<String, Object>> mine(String list, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (State.list(list)) {
            for (Map<String, Object> m : State.list(list)) {
                if (String.valueOf(m.get(field)).equals(value)) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    static Map<String, Object> event(String id) {
        List<Map<String, Object>> found = mine("events", "Id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    static boolean joined(String id, String uid) {
        for (Map<String, Object> j : mine("joins", "id", id)) {
            if (String.valueOf(j.get("Uid")).equals(uid)) {
                return true;
            }
        }
        return false;
    }
}
