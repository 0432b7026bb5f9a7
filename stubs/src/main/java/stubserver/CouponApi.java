/*
 * Part of the stand-in for the app's remote servers: coupons and group buying of the shake plugin's shop
 * (plugin.php?id=cutv_shake:<action>, uid and token in the query as ShopApi reads them). Seed: seed/coupon.json
 * (categories, coupons with their shop's coordinates, group buys with specs). Exchanges and group-buy credits take
 * the user's shop points (ShopApi); exchanged coupons join ShopApi's coupon records. The YeePay payment page is a
 * stand-in of the payment service: it answers unpaid; only setPaid (a test's own call) marks an order paid.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CouponApi implements StubServer.Area {
    static final String P = "/plugin.php?id=cutv_shake:";
    static final String PAY = "http://shake.tv-portal.example/yeepay/pay?order_no=";

    @Override
    public void register() {
        State.seed("coupon");
        StubServer.on(P + "api_coupon_category", r -> ShopApi.answer(State.list("categories")));
        StubServer.on(P + "api_coupon_list", r -> page(r, coupons(r)));
        StubServer.on(P + "api_coupon_nearby", r -> ShopApi.answer(coupons(r)));
        StubServer.on(P + "api_coupon_detail", r -> ShopApi.answer(find("coupons", "id", r.param("coupon_id"))));
        StubServer.on(P + "api_coupon_exchange", CouponApi::exchange);
        StubServer.on(P + "api_groupon_list", r -> page(r, State.list("groupons")));
        StubServer.on(P + "api_groupon_detail", r -> ShopApi.answer(find("groupons", "group_id", r.param("groupid"))));
        StubServer.on(P + "api_groupon_addr_score", CouponApi::addrScore);
        StubServer.on(P + "api_groupon_buy", CouponApi::buy);
        StubServer.on(P + "api_groupon_my", r -> page(r, ShopApi.mine(r, "grouponOrders")));
        StubServer.on(P + "api_groupon_cancel", r -> change(r, false));
        StubServer.on(P + "api_groupon_delete", r -> change(r, true));
        StubServer.on("/yeepay/pay", r -> "<html><body>订单 " + r.param("order_no") + "：未支付</body></html>");
    }

    static Object page(Request r, List<Map<String, Object>> all) {
        int perpage = ((Number) State.seed("coupon").get("perpage")).intValue();
        int page = Math.max(1, r.intParam("page", 1));
        Map<String, Object> a = ShopApi.answer(new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * perpage),
                Math.min(all.size(), page * perpage))));
        a.put("info", Answer.of("page", page, "num", (all.size() + perpage - 1) / perpage,
                "count", String.valueOf(all.size()), "perpage", perpage));
        return a;
    }

    /** The coupons of the category cid (all when empty) whose name or shop holds the keyword. */
    static List<Map<String, Object>> coupons(Request r) {
        String cid = r.param("cid", ""), keyword = r.param("keyword", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (State.list("coupons")) {
            for (Map<String, Object> c : State.list("coupons")) {
                if ((cid.isEmpty() || cid.equals(c.get("cid")))
                        && (String.valueOf(c.get("name")).contains(keyword) || String.valueOf(c.get("shop")).contains(keyword))) {
                    rows.add(c);
                }
            }
        }
        return rows;
    }

    static Map<String, Object> find(String list, String key, String value) {
        synchronized (State.list(list)) {
            for (Map<String, Object> m : State.list(list)) {
                if (String.valueOf(m.get(key)).equals(value)) {
                    return m;
                }
            }
        }
        return null;
    }

    static int points(State.Account a) {
        ShopApi.shopUser(a);
        return ShakeApi.points.getOrDefault(a.uid, 0);
    }

    static synchronized Object exchange(Request r) {
        State.Account a = ShopApi.user(r);
        Map<String, Object> c = find("coupons", "id", r.param("coupon_id"));
        if (a == null || c == null || Integer.parseInt(String.valueOf(c.get("has_count"))) <= 0) {
            return ShopApi.refuse("-1", a == null ? "请先登录" : "优惠券已兑完");
        }
        int price = ((Number) c.get("points")).intValue();
        if (points(a) < price) {
            return ShopApi.refuse("-2", "积分不足");
        }
        ShakeApi.points.merge(a.uid, -price, Integer::sum);
        c.put("has_count", String.valueOf(Integer.parseInt(String.valueOf(c.get("has_count"))) - 1));
        String code = String.valueOf(State.nextId());
        State.list("couponRecords").add(Answer.of("uid", a.uid, "code", code, "name", c.get("name"),
                "imgurl", c.get("imgurl"), "end_time", c.get("end_time"), "codeurl", c.get("moreurl"), "status", "0"));
        return Answer.of("status", "1", "message", "兑换成功，券码" + code);
    }

    static Object addrScore(Request r) {
        State.Account a = ShopApi.user(r);
        if (a == null) {
            return ShopApi.refuse("-1", "请先登录");
        }
        Map<String, Object> u = ShopApi.shopUser(a);
        return ShopApi.answer(Answer.of("uid", a.uid, "mobile", a.mobile, "address_street", u.get("mail_addr"),
                "credits", String.valueOf(points(a)), "ratio", State.seed("coupon").get("ratio")));
    }

    /** error_code 1 ordered (unpaid, with the payment page), -1 not logged in or bad data, -2 too many, -3 too few points. */
    static synchronized Object buy(Request r) {
        State.Account a = ShopApi.user(r);
        Map<String, Object> g = find("groupons", "group_id", r.param("groupid"));
        if (a == null || g == null) {
            return ShopApi.refuse("-1", a == null ? "请先登录" : "数据有误");
        }
        Map<String, Object> spec = null;
        for (Object o : (List<?>) g.get("_specs")) {
            if (String.valueOf(((Map<?, ?>) o).get("spec_id")).equals(r.param("spec_id"))) {
                spec = (Map<String, Object>) o;
            }
        }
        int qty = r.intParam("qty", 0), credits = r.intParam("credits", 0);
        int max = Integer.parseInt(String.valueOf(g.get("max_per_user")));
        if (spec == null || qty <= 0 || qty > Integer.parseInt(String.valueOf(spec.get("stock")))
                || "1".equals(g.get("paytype")) && qty > max) {
            return Answer.of("status", "0", "message", "购买数量有误", "data", Answer.of("error_code", "-2"));
        }
        if (credits < 0 || credits > points(a)) {
            return Answer.of("status", "0", "message", "积分不足", "data", Answer.of("error_code", "-3"));
        }
        ShakeApi.points.merge(a.uid, -credits, Integer::sum);
        spec.put("stock", String.valueOf(Integer.parseInt(String.valueOf(spec.get("stock"))) - qty));
        double ratio = ((Number) State.seed("coupon").get("ratio")).doubleValue();
        double total = Double.parseDouble(String.valueOf(spec.get("group_price"))) * qty - credits / ratio;
        String no = String.valueOf(State.nextId());
        State.list("grouponOrders").add(Answer.of("uid", a.uid, "order_no", no, "goods_name", g.get("goods_name"),
                "default_image", g.get("default_image"), "group_id", g.get("group_id"), "spec_id", spec.get("spec_id"),
                "spec_quantity", List.of(Answer.of("price", spec.get("group_price"), "qty", String.valueOf(qty), "spec", spec.get("spec"))),
                "totalprice", String.format("%.2f", total), "credits", String.valueOf(credits), "payment_id", "1",
                "payment_code", "yeepay", "payment_name", "易宝支付", "payment_url", PAY + no, "orderstate", "1",
                "statedesc", "待付款", "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return ShopApi.answer(Answer.of("error_code", "1", "order_no", no, "payment_url", PAY + no, "is_payment", 1));
    }

    /** Cancels an unpaid or paid order (stock and credits return) or deletes a cancelled one. */
    static synchronized Object change(Request r, boolean delete) {
        Map<String, Object> o = null;
        for (Map<String, Object> m : ShopApi.mine(r, "grouponOrders")) {
            if (m.get("order_no").equals(r.param("order_no"))) {
                o = m;
            }
        }
        String state = o == null ? "" : (String) o.get("orderstate");
        if (delete ? !"4".equals(state) : !"1".equals(state) && !"2".equals(state)) {
            return ShopApi.refuse("-1", "订单状态有误");
        }
        if (delete) {
            State.list("grouponOrders").remove(o);
            return Answer.of("status", "1", "message", "订单已删除");
        }
        Map<String, Object> spec = find("groupons", "group_id", (String) o.get("group_id"));
        for (Object s : (List<?>) spec.get("_specs")) {
            Map<String, Object> m = (Map<String, Object>) s;
            if (m.get("spec_id").equals(o.get("spec_id"))) {
                Object qty = ((Map<?, ?>) ((List<?>) o.get("spec_quantity")).get(0)).get("qty");
                m.put("stock", String.valueOf(Integer.parseInt((String) m.get("stock")) + Integer.parseInt((String) qty)));
            }
        }
        ShakeApi.points.merge((String) o.get("uid"), Integer.parseInt((String) o.get("credits")), Integer::sum);
        o.put("orderstate", "4");
        o.put("statedesc", "已取消");
        return Answer.of("status", "1", "message", "订单已取消");
    }

    /** The payment service's answer for an order: only a test calls this, to mark the order paid. */
    public static void setPaid(String orderNo) {
        Map<String, Object> o = find("grouponOrders", "order_no", orderNo);
        o.put("orderstate", "2");
        o.put("statedesc", "已付款");
    }
}
