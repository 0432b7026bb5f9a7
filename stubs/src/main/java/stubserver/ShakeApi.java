/*
 * Part of the stand-in for the app's remote servers: the shake plugin's games at shake-api.example
 * (plugin.php?id=cutv_shake:<action>, fields DES-encrypted in q). It keeps each user's points, shakes and draws;
 * the points of a shake and the prize of a draw are decided here. Seed: seed/shake.json (points per shake, shakes
 * and draws a day, the prizes with their stock, the text link, ad tasks, live prizes, happy-shake threads, votes).
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ShakeApi implements StubServer.Area {
    static final String PLUGIN = "/plugin.php?id=cutv_shake:";
    /** uid -> points */
    public static final Map<String, Integer> points = new ConcurrentHashMap<>();
    static final Random random = new Random();

    @Override
    public void register() {
        on("api_shake_link", r -> Answer.of("status", "ok", "message", seed().get("linkText"), "data", seed().get("link")));
        on("api_shake_score", r -> shake(r, "yaoyiyao"));
        on("api_live_shake", r -> {
            Map<String, Object> a = shake(r, "live");
            return "ok".equals(a.get("status"))
                    ? Answer.of("status", "ok", "message", "恭喜您获得" + a.get("add_score") + "积分") : a;
        });
        on("api_wheel_info", r -> Answer.ok(wheelInfo()));
        on("api_wheel_draw", ShakeApi::draw);
        on("api_ad_task_list", r -> Answer.ok(Answer.of("list", State.list("adTasks"), "task_img", "", "task_name", "广告任务")));
        on("api_ad_task_prize", r -> {
            String taskId = r.plainQuery().get("task_id");
            List<Object> prizes = new ArrayList<>();
            for (Map<String, Object> p : State.list("adPrizes")) {
                if (String.valueOf(p.get("task_id")).equals(taskId)) {
                    prizes.add(p);
                }
            }
            return Answer.ok(prizes);
        });
        on("api_live_prize_list", r -> Answer.ok(Answer.of("task_name", seed().get("liveTask"), "prize_list", State.list("livePrizes"))));
        on("api_happy_shake_list", r -> page(r, State.list("happyThreads")));
        on("api_vote_list", r -> page(r, State.list("shakeVotes")));
    }

    static void on(String action, StubServer.Handler handler) {
        StubServer.on(PLUGIN + action, handler);
    }

    static Map<String, Object> seed() {
        return State.seed("shake");
    }

    static int seedInt(String name) {
        return ((Number) seed().get(name)).intValue();
    }

    /** The logged-in user the query names (uid above 0), or null. */
    static String user(Map<String, String> q) {
        String uid = q.get("uid");
        try {
            return Integer.parseInt(uid) > 0 ? uid : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** How many records of this kind the user has today. */
    static int today(String list, String uid, String type) {
        int n = 0;
        String day = LocalDate.now().toString();
        synchronized (State.list(list)) {
            for (Map<String, Object> e : State.list(list)) {
                if (uid.equals(e.get("uid")) && type.equals(e.get("type")) && day.equals(e.get("day"))) {
                    n++;
                }
            }
        }
        return n;
    }

    static synchronized Map<String, Object> shake(Request r, String type) throws Exception {
        String uid = user(r.plainQuery());
        if (uid == null) {
            return Answer.error("请先登录才能参与摇积分！");
        }
        if (today("shakeRecords", uid, type) >= seedInt("shakesPerDay")) {
            return Answer.error("今天的摇一摇次数已用完，明天再来吧！");
        }
        int add = seedInt("minPoints") + random.nextInt(seedInt("maxPoints") - seedInt("minPoints") + 1);
        int total = points.merge(uid, add, Integer::sum);
        State.list("shakeRecords").add(Answer.of("uid", uid, "type", type, "day", LocalDate.now().toString(), "points", add));
        return Answer.of("status", "ok", "add_score", add, "uid", uid, "message", "摇中" + add + "积分", "total_score", total);
    }

    static Map<String, Object> wheelInfo() {
        List<Map<String, Object>> prizes = State.list("lotteryPrizes");
        return Answer.of("first", prizes.get(0), "second", prizes.get(1), "third", prizes.get(2), "content", seed().get("drawRules"));
    }

    /** Picks the prize: each prize in stock by its weight, else 3 (no prize); takes it from stock. */
    static synchronized Object draw(Request r) throws Exception {
        Map<String, String> q = r.plainQuery();
        String uid = user(q);
        String type = q.getOrDefault("type", "wheel");
        if (uid == null) {
            return Answer.error("请先登录才能参与抽奖！");
        }
        if (today("lotteryDraws", uid, type) >= seedInt("drawsPerDay")) {
            return Answer.error("今天的抽奖次数已用完，明天再来吧！");
        }
        List<Map<String, Object>> prizes = State.list("lotteryPrizes");
        int draw = 3;
        int roll = random.nextInt(100);
        for (int i = 0; i < 3; i++) {
            Map<String, Object> p = prizes.get(i);
            int stock = Integer.parseInt(String.valueOf(p.get("num")));
            roll -= ((Number) p.get("weight")).intValue();
            if (roll < 0) {
                if (stock > 0) {
                    p.put("num", String.valueOf(stock - 1));
                    draw = i;
                }
                break;
            }
        }
        State.list("lotteryDraws").add(Answer.of("uid", uid, "type", type, "day", LocalDate.now().toString(), "draw", draw,
                "prize", draw < 3 ? prizes.get(draw).get("name") : "谢谢参与"));
        return Answer.of("status", "ok", "message", "成功", "data", Answer.of("draw", draw));
    }

    /** One page of a list: {status, message, info{page, num, count, perpage}, data}. */
    static Object page(Request r, List<Map<String, Object>> all) throws Exception {
        int perpage = 10;
        int pageNo = Math.max(1, Integer.parseInt(r.plainQuery().getOrDefault("page", "1")));
        int from = Math.min(all.size(), (pageNo - 1) * perpage);
        Map<String, Object> answer = Answer.ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + perpage))));
        answer.put("info", Answer.of("page", pageNo, "num", (all.size() + perpage - 1) / perpage,
                "count", String.valueOf(all.size()), "perpage", perpage));
        return answer;
    }
}
