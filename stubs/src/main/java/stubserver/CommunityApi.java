/*
 * Part of the stand-in for the app's remote servers: communities, programme columns and the TV hosts' pages on
 * the shake plugin host (plugin.php?id=cutv_shake:<action>, fields DES-encrypted in q). Threads of every kind
 * (community threads, programme suggestions, hosts' posts and their sub-forum posts) are kept in "threads",
 * replies in "threadComments"; a thread of the happy-shake or "my content" lists opens here too.
 * Seed: seed/community.json.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

public class CommunityApi implements StubServer.Area {
    @Override
    public void register() {
        ShakeApi.on("api_community_groups", r -> Answer.ok(State.list("communityGroups")));
        ShakeApi.on("api_community_list", r -> threads(r, (t, f) -> eq(t, "fid", f.get("fid")) && t.get("forum") == null));
        ShakeApi.on("api_community_detail", CommunityApi::detail);
        ShakeApi.on("api_community_reply", CommunityApi::reply);
        ShakeApi.on("api_program_list", r -> ShakeApi.page(r, State.list("programColumns")));
        ShakeApi.on("api_golden_program", r -> ShakeApi.page(r, State.list("goldenPrograms")));
        ShakeApi.on("api_jushuo_list", r -> ShakeApi.page(r, State.list("jushuoEpisodes")));
        ShakeApi.on("api_program_suggestion", r -> ShakeApi.page(r, State.list("suggestionColumns")));
        ShakeApi.on("api_program_suggestion_list",
                r -> threads(r, (t, f) -> eq(t, "fid", String.valueOf(State.seed("community").get("suggestionFid")))));
        ShakeApi.on("api_compere_list", r -> ShakeApi.page(r, State.list("comperes")));
        ShakeApi.on("api_compere_banner", r -> {
            String fid = r.plainQuery().get("fid");
            return Answer.ok(select(State.list("compereBanners"), b -> eq(b, "fid", fid)));
        });
        ShakeApi.on("api_compere_detail", r -> threads(r, (t, f) -> eq(t, "fid", f.get("fid")) && t.get("forum") == null));
        ShakeApi.on("api_compere_tie_list", r -> threads(r, (t, f) -> eq(t, "fid", f.get("fid")) && eq(t, "forum", f.get("title"))));
    }


    static boolean eq(Map<String, Object> m, String key, String value) {
        return value != null && value.equals(String.valueOf(m.get(key)));
    }

    static List<Map<String, Object>> select(List<Map<String, Object>> all, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (all) {
            for (Map<String, Object> m : all) {
                if (keep.test(m)) {
                    rows.add(m);
                }
            }
        }
        return rows;
    }

    /** A page of the threads the query's fields pick. */
    static Object threads(Request r, BiPredicate<Map<String, Object>, Map<String, String>> keep) throws Exception {
        Map<String, String> f = r.plainQuery();
        return ShakeApi.page(r, select(State.list("threads"), t -> keep.test(t, f)));
    }

    static Map<String, Object> thread(String tid) {
        for (String list : new String[] {"threads", "happyThreads", "myContent"}) {
            List<Map<String, Object>> found = select(State.list(list), t -> eq(t, "tid", tid));
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    /** A thread as {info, post, comment}: the post, and its replies a page at a time. */
    static Object detail(Request r) throws Exception {
        String tid = r.plainQuery().get("tid");
        Map<String, Object> post = thread(tid);
        if (post == null) {
            return Answer.error("帖子不存在");
        }
        Map<String, Object> answer = (Map<String, Object>) ShakeApi.page(r, select(State.list("threadComments"), c -> eq(c, "tid", tid)));
        answer.put("comment", answer.remove("data"));
        answer.put("post", post);
        return answer;
    }

    static Object reply(Request r) throws Exception {
        Map<String, String> f = r.plainQuery();
        String uid = ShakeApi.user(f);
        if (uid == null) {
            return Answer.error("请先登录");
        }
        if (thread(f.get("tid")) == null || f.getOrDefault("message", "").trim().isEmpty()) {
            return Answer.error(thread(f.get("tid")) == null ? "帖子不存在" : "回复内容不能为空");
        }
        State.list("threadComments").add(Answer.of("tid", f.get("tid"), "authorid", uid, "username", f.get("username"),
                "nickname", f.get("username"), "content", f.get("message"),
                "dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return Answer.of("status", "ok", "message", "回复成功");
    }
}
