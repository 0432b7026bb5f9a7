/*
 * Part of the stand-in for the app's remote servers: the points shop of the shake plugin (ads, offers,
 * item detail, exchange for points, the user's exchange, score and coupon records, the present hall and
 * the live-shake prizes). A user's points are the shake games' points (ShakeApi), plus those seed/shop.json
 * gives the user's mobile; exchanges take them.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ShopApi implements StubServer.Area {
    static final String P = "/plugin.php?id=cutv_shake:";

    @Override
    public void register() {
        StubServer.on(P + "api_shop_ads", r -> answer(State.seed("shop").get("ads")));
        StubServer.on(P + "api_shop_list", r -> page(r, State.list("shopItems")));
        StubServer.on(P + "api_shop_detail", r -> answer(item(r.param("tid"))));
        StubServer.on(P + "api_shop_buy_info", ShopApi::buyInfo);
        StubServer.on(P + "api_shop_exchange", ShopApi::exchange);
        StubServer.on(P + "api_exchange_record", r -> page(r, mine(r, "shopExchanges")));
        StubServer.on(P + "api_score_record", r -> page(r, mine(r, "scoreRecords")));
        StubServer.on(P + "api_coupon_record", r -> page(r, mine(r, "couponRecords")));
        StubServer.on(P + "api_present_hall", r -> page(r, State.list("presents")));
        StubServer.on(P + "api_live_shake_present", r -> page(r, mine(r, "liveShakePresents")));
    }

    static Map<String, Object> answer(Object data) {
        return Answer.of("status", "1", "message", "成功", "data", data);
    }

    /** The page asked for, with info {page, num: the number of pages, count, perpage}. */
    static Object page(Request r, List<Map<String, Object>> all) {
        int perpage = ((Number) State.seed("shop").get("perpage")).intValue();
        int page = Math.max(1, r.intParam("page", 1));
        List<Map<String, Object>> rows;
        synchronized (all) {
            rows = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * perpage), Math.min(all.size(), page * perpage)));
        }
        Map<String, Object> answer = answer(rows);
        answer.put("info", Answer.of("page", page, "num", (all.size() + perpage - 1) / perpage,
                "count", String.valueOf(all.size()), "perpage", perpage));
        return answer;
    }

    /** The logged-in user the uid and token name, or null. */
    static State.Account user(Request r) {
        State.Account a = State.byToken(r.param("token"));
        return a != null && a.uid.equals(r.param("uid")) ? a : null;
    }

    /** The records of the list that belong to the user (by uid, or seeded by mobile), newest first. */
    static List<Map<String, Object>> mine(Request r, String list) {
        State.Account a = user(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (State.list(list)) {
            for (Map<String, Object> m : State.list(list)) {
                if (a != null && (a.uid.equals(m.get("uid")) || a.mobile != null && a.mobile.equals(m.get("mobile")))) {
                    rows.add(m);
                }
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    static Map<String, Object> item(String tid) {
        synchronized (State.list("shopItems")) {
            for (Map<String, Object> m : State.list("shopItems")) {
                if (String.valueOf(m.get("tid")).equals(tid)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** The user's shop entry (mail address); the seed's points for its mobile join the shake games' points once. */
    static Map<String, Object> shopUser(State.Account a) {
        synchronized (State.list("shopUsers")) {
            for (Map<String, Object> m : State.list("shopUsers")) {
                if (a.uid.equals(m.get("uid"))) {
                    return m;
                }
                if (m.get("uid") == null && a.mobile != null && a.mobile.equals(m.get("mobile"))) {
                    m.put("uid", a.uid);
                    ShakeApi.points.merge(a.uid, ((Number) m.get("credits")).intValue(), Integer::sum);
                    return m;
                }
            }
            Map<String, Object> m = Answer.of("uid", a.uid, "mail_addr", "");
            State.list("shopUsers").add(m);
            return m;
        }
    }

    static Object buyInfo(Request r) {
        State.Account a = user(r);
        Map<String, Object> item = item(r.param("tid"));
        if (a == null || item == null) {
            return Answer.of("status", "0", "code", "-1", "message", a == null ? "请先登录" : "数据有误");
        }
        Map<String, Object> u = shopUser(a);
        return answer(Answer.of("name", item.get("name"), "mail_addr", u.get("mail_addr"),
                "ext_price", item.get("ext_price"), "user_credits", ShakeApi.points.getOrDefault(a.uid, 0)));
    }

    /** code 1 done, -1 bad data or not logged in, -2 too few points, -3 already taken. */
    static synchronized Object exchange(Request r) {
        State.Account a = user(r);
        Map<String, Object> item = item(r.param("tid"));
        if (a == null) {
            return refuse("-1", "请先登录");
        }
        if (item == null || Long.parseLong(String.valueOf(item.get("stock"))) <= 0) {
            return refuse("-1", "商品不存在或已兑完");
        }
        for (Map<String, Object> e : mine(r, "shopExchanges")) {
            if (item.get("tid").equals(e.get("tid"))) {
                return refuse("-3", "您已兑换过该商品");
            }
        }
        shopUser(a);
        int price = Integer.parseInt(String.valueOf(item.get("ext_price")));
        if (ShakeApi.points.getOrDefault(a.uid, 0) < price) {
            return refuse("-2", "积分不足");
        }
        ShakeApi.points.merge(a.uid, -price, Integer::sum);
        item.put("stock", String.valueOf(Long.parseLong(String.valueOf(item.get("stock"))) - 1));
        String token = String.valueOf(State.nextId());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        State.list("shopExchanges").add(Answer.of("uid", a.uid, "tid", item.get("tid"), "name", item.get("name"),
                "image", item.get("att"), "cur_price", item.get("ext_price"), "poststatus", "306", "op_token", token));
        State.list("scoreRecords").add(Answer.of("uid", a.uid, "score", "-" + price, "content", "兑换" + item.get("name"),
                "dateline", now, "type", "exchange"));
        if ("2".equals(item.get("gettype"))) {
            State.list("couponRecords").add(Answer.of("uid", a.uid, "code", token, "name", item.get("name"),
                    "imgurl", item.get("att"), "end_time", item.get("gettime"), "codeurl", item.get("detail_url"), "status", "0"));
        }
        return Answer.of("status", "1", "code", "1", "message", "兑换成功", "op_token", token);
    }

    static Object refuse(String code, String message) {
        return Answer.of("status", "0", "code", code, "message", message);
    }
}
