/*
 * Part of the stand-in for the app's remote servers: the video area's endpoints on the shake plugin host
 * (plugin.php?id=cutv_shake:<action>, answered {status:"ok", message, data, info}): a live channel's play
 * address, the on-demand programs and their video lists, and the live video's comments, votes and replies.
 * Seed: seed/video.json (on-demand programs and videos, the live video's comments and vote counts); the live
 * channels are those of the media area's live list.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoApi implements StubServer.Area {
    static final int PAGE_SIZE = 10;

    @Override
    public void register() {
        StubServer.on("/plugin.php?id=cutv_shake:api_get_live_url", VideoApi::liveUrl);
        StubServer.on("/plugin.php?id=cutv_shake:api_get_demand_program", r -> Answer.ok(State.list("programs")));
        StubServer.on("/plugin.php?id=cutv_shake:api_get_demand_list", VideoApi::demandList);
        StubServer.on("/plugin.php?id=cutv_shake:api_get_video_comment", VideoApi::comments);
        StubServer.on("/plugin.php?id=cutv_shake:api_video_praise", VideoApi::praise);
        StubServer.on("/plugin.php?id=cutv_shake:api_video_reply", VideoApi::reply);
    }

    /** One page of rows with the page count in info.num. */
    static Map<String, Object> page(List<Map<String, Object>> rows, int page, String key) {
        int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Map<String, Object>> slice = new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE),
                Math.min(rows.size(), page * PAGE_SIZE)));
        Map<String, Object> answer = Answer.of("status", "ok", "message", "成功", key, slice);
        answer.put("info", Answer.of("page", page, "num", pages, "count", String.valueOf(rows.size()), "perpage", PAGE_SIZE));
        return answer;
    }

    /** The play address of the live channel tid (from the live list). */
    @SuppressWarnings("unchecked")
    static Object liveUrl(Request r) {
        Map<String, Object> live = (Map<String, Object>) State.seed("media").get("livelist");
        for (Map<String, Object> c : (List<Map<String, Object>>) live.get("zhibo")) {
            if (String.valueOf(c.get("tid")).equals(r.param("tid"))) {
                return Answer.ok(List.of(Answer.of("url", c.get("liveurl"), "img", c.get("thumburl"))));
            }
        }
        return Answer.error("频道不存在");
    }

    /** One page of the videos of program tid, or of the programs of group tid, newest first. */
    @SuppressWarnings("unchecked")
    static Object demandList(Request r) {
        List<String> programs = new ArrayList<>(List.of(r.param("tid", "")));
        for (Map<String, Object> group : State.list("programs")) {
            if (String.valueOf(group.get("fid")).equals(r.param("tid"))) {
                for (Map<String, Object> program : (List<Map<String, Object>>) group.get("program")) {
                    programs.add(String.valueOf(program.get("fid")));
                }
            }
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        synchronized (State.list("demandVideos")) {
            for (Map<String, Object> v : State.list("demandVideos")) {
                if (programs.contains(String.valueOf(v.get("fid")))) {
                    videos.add(0, v);
                }
            }
        }
        return page(videos, Math.max(1, r.intParam("page", 1)), "data");
    }

    static Map<String, Object> votes() {
        return State.list("videoVotes").get(0);
    }

    /** One page of the live video's comments, newest first, with its vote counts and the user's vote. */
    static Object comments(Request r) {
        List<Map<String, Object>> comments = new ArrayList<>();
        synchronized (State.list("videoComments")) {
            for (Map<String, Object> c : State.list("videoComments")) {
                comments.add(0, c);
            }
        }
        Map<String, Object> answer = page(comments, Math.max(1, r.intParam("page", 1)), "comment");
        Map<String, Object> votes = votes();
        Object voted = votes.get("u" + r.param("uid"));
        answer.put("like", Answer.of("zan", votes.get("zan"), "za", votes.get("za"), "userstatus", voted == null ? 0 : voted));
        answer.put("notice", State.seed("video").get("notice"));
        return answer;
    }

    /** A praise (type 1) or a dislike (type 2) of the live video: one vote a user. */
    static synchronized Object praise(Request r) {
        String uid = r.param("uid", "");
        int type = r.intParam("type", 0);
        if (uid.isEmpty() || (type != 1 && type != 2)) {
            return Answer.error("参数错误");
        }
        Map<String, Object> votes = votes();
        if (votes.containsKey("u" + uid)) {
            return Answer.error("您已经投过票了");
        }
        String key = type == 1 ? "zan" : "za";
        votes.put(key, ((Number) votes.get(key)).longValue() + 1);
        votes.put("u" + uid, type);
        return Answer.of("status", "ok", "message", type == 1 ? "点赞成功" : "点砸成功");
    }

    /** A reply (comment) on the live video by the user uid. */
    static Object reply(Request r) {
        String message = r.param("message", "").trim();
        if (r.param("uid", "").isEmpty() || message.isEmpty()) {
            return Answer.error("回复内容不能为空");
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("username", r.param("username", ""));
        comment.put("nickname", r.param("username", ""));
        comment.put("title", "");
        comment.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
        comment.put("content", message);
        comment.put("uid", r.param("uid"));
        State.list("videoComments").add(comment);
        return Answer.of("status", "ok", "data", String.valueOf(State.list("videoComments").size()), "message", "回复成功");
    }
}
