/*
 * Part of the stand-in for the app's remote servers: the account server's user endpoints
 * (auth.media-platform.example:8800/SOAM: SMS codes, login, passwords, binding, profile, avatar), the old
 * user centre's account (openapi.tv-portal.example) and the shake plugin's user and address actions. Users,
 * tokens and SMS codes live in State; a user with a mobile number has a CUTV account, whose uid is the user's
 * uid (the shake plugin is asked with it).
 * Device registration and token refresh are StartApi's. Seed: seed/account.json (the TV channels to pick).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AccountApi implements StubServer.Area {
    static final String SOAM = "/SOAM/oauth/user/";
    static final Random random = new Random();

    @Override
    public void register() {
        StubServer.on(SOAM + "sendMessage", AccountApi::sendMessage);
        StubServer.on("/SOAM/auth/v1/authorize", AccountApi::authorize);
        StubServer.on(SOAM + "getuserinfo", r -> withUser(r, AccountApi::userInfo));
        StubServer.on(SOAM + "setPasswordByUid", r -> withUser(r, u -> setPassword(u, r.param("password"), "密码设置成功")));
        StubServer.on(SOAM + "resetpassword", AccountApi::resetPassword);
        StubServer.on(SOAM + "changepassword", r -> withUser(r, u -> u.password != null
                && u.password.equals(r.param("oldPassword")) ? setPassword(u, r.param("newPassword"), "密码修改成功")
                : Answer.accountError("1", "原密码错误")));
        StubServer.on(SOAM + "bindAccount", r -> withUser(r, u -> bind(u, r)));
        StubServer.on(SOAM + "modifyUserInfo", r -> withUser(r, u -> {
            for (String key : new String[] {"name", "nickName", "sex", "city", "address"}) {
                u.info.put(key, r.param(key));
            }
            return Answer.accountError("0", "修改成功");
        }));
        StubServer.on(SOAM + "modifyPic", r -> withUser(r, u -> {
            if (r.param("pic", "").isEmpty()) {
                return Answer.accountError("1", "上传失败");
            }
            u.info.put("profileImageUrl", "http://static.example/avatar/" + u.uid + ".jpg");
            return Answer.accountError("0", "上传成功");
        }));
        StubServer.on("/ucenter/v1/portal/tokens", r -> {
            State.Account u = user(State.byToken(r.token()));
            if (u == null || u.mobile == null) {
                return Answer.error(u == null ? "未登录" : "未绑定手机号");
            }
            return Answer.ok(Answer.of("cutv", Answer.of("uid", Long.valueOf(u.uid),
                    "username", name(u), "nickname", u.info.get("nickName"), "mobile", u.mobile, "token", u.accessToken)));
        });
        StubServer.on("/plugin.php?id=cutv_shake:user_info", AccountApi::shakeUserInfo);
        StubServer.on("/plugin.php?id=cutv_shake:api_auction_mail_addr", AccountApi::address);
        StubServer.on("/plugin.php?id=cutv_shake:api_get_channel", r -> Answer.ok(State.seed("account").get("channels")));
    }

    interface UserHandler {
        Object handle(State.Account user) throws Exception;
    }

    /** Answers for the user whose access token was sent; device tokens are not logged in. */
    static Object withUser(Request r, UserHandler handler) throws Exception {
        State.Account u = user(State.byToken(r.token()));
        return u == null ? Answer.accountError("1", "未登录") : handler.handle(u);
    }

    static State.Account user(State.Account a) {
        return a == null || a.deviceId != null ? null : a;
    }

    public static State.Account byMobile(String mobile) {
        synchronized (State.users) {
            for (State.Account a : State.users.values()) {
                if (a.mobile != null && a.mobile.equals(mobile)) {
                    return a;
                }
            }
        }
        return null;
    }

    static String name(State.Account u) {
        return u.mobile != null ? u.mobile : String.valueOf(u.info.get("nickName"));
    }

    /** The code is kept for the number until it is used; actionCode 5 login, 0 find password, 4 bind. */
    static Object sendMessage(Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Answer.accountError("1", "手机号不正确");
        }
        if ("0".equals(r.param("actionCode")) && byMobile(mobile) == null) {
            return Answer.accountError("1", "该手机号未注册");
        }
        State.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return Answer.accountError("0", "验证码已发送");
    }

    static boolean useCode(String mobile, String code) {
        return code != null && mobile != null && State.smsCodes.remove(mobile, code);
    }

    /** authType 0: mobile with an SMS code (an unknown number becomes a new user) or the password; else a third-party uid. */
    static Object authorize(Request r) {
        boolean isNew = false;
        State.Account u;
        synchronized (State.users) {
            if ("0".equals(r.param("authType"))) {
                String mobile = r.param("mobile");
                u = byMobile(mobile);
                String code = r.param("mobileCode");
                if (useCode(mobile, code)) {
                    if (u == null) {
                        u = State.newAccount(State.users, null);
                        u.mobile = mobile;
                        u.info.put("nickName", mobile);
                        isNew = true;
                    }
                } else if (u == null || u.password == null || !u.password.equals(code)) {
                    return Answer.accountError("1", "验证码或密码错误");
                }
            } else {
                String key = r.param("authType") + ":" + r.param("uid");
                u = null;
                for (State.Account a : State.users.values()) {
                    if (key.equals(a.info.get("thirdParty"))) {
                        u = a;
                    }
                }
                if (u == null) {
                    u = State.newAccount(State.users, null);
                    u.info.put("thirdParty", key);
                    u.info.put("nickName", r.param("nickName"));
                    u.info.put("profileImageUrl", r.param("profileImageUrl"));
                    isNew = true;
                }
            }
        }
        State.issueTokens(u);
        Map<String, Object> answer = Answer.account(Answer.tokens(u));
        answer.put("isNew", isNew ? "1" : "0");
        return answer;
    }

    static Object userInfo(State.Account u) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[] {"name", "nickName", "sex", "city", "address", "profileImageUrl"}) {
            data.put(key, u.info.get(key) == null ? "" : u.info.get(key));
        }
        data.put("uid", u.uid);
        data.put("mobile", u.mobile == null ? "" : u.mobile);
        return Answer.account(data);
    }

    static Object setPassword(State.Account u, String password, String message) {
        if (password == null || password.isEmpty()) {
            return Answer.accountError("1", "密码不能为空");
        }
        u.password = password;
        return Answer.accountError("0", message);
    }

    static Object resetPassword(Request r) {
        State.Account u = byMobile(r.param("mobile"));
        if (u == null || !useCode(r.param("mobile"), r.param("mobileCode"))) {
            return Answer.accountError("1", "验证码错误");
        }
        return setPassword(u, r.param("newPassword"), "密码重置成功");
    }

    /** Binds the number to the logged-in user; isNew 1 when the user has no password yet. */
    static Object bind(State.Account u, Request r) {
        String mobile = r.param("mobile");
        synchronized (State.users) {
            if (byMobile(mobile) != null) {
                return Answer.accountError("1", "该手机号已绑定");
            }
            if (!useCode(mobile, r.param("mobileCode"))) {
                return Answer.accountError("1", "验证码错误");
            }
            u.mobile = mobile;
        }
        Map<String, Object> answer = Answer.accountError("0", "绑定成功");
        answer.put("isNew", u.password == null ? "1" : "0");
        return answer;
    }

    static Object shakeUserInfo(Request r) throws Exception {
        State.Account u = user(State.byUid(r.plainQuery().get("uid")));
        if (u == null) {
            return Answer.error("用户不存在");
        }
        return Answer.ok(Answer.of("uid", Long.valueOf(u.uid), "username", name(u), "nickname", u.info.get("nickName"),
                "avator", u.info.get("profileImageUrl"), "credits", String.valueOf(ShakeApi.points.getOrDefault(u.uid, 0)),
                "msgnum", "0", "issign", "0"));
    }

    /** The user's shipping addresses (list "addresses", by uid): op get, add, update (by mid) or del. */
    static Object address(Request r) throws Exception {
        Map<String, String> q = r.plainQuery();
        String uid = q.get("uid");
        if (user(State.byUid(uid)) == null) {
            return Answer.error("用户不存在");
        }
        List<Map<String, Object>> addresses = State.list("addresses");
        synchronized (addresses) {
            List<Map<String, Object>> mine = new ArrayList<>();
            Map<String, Object> found = null;
            for (Map<String, Object> a : addresses) {
                if (uid.equals(a.get("uid"))) {
                    mine.add(a);
                    if (String.valueOf(a.get("mid")).equals(q.get("mid"))) {
                        found = a;
                    }
                }
            }
            switch (String.valueOf(q.get("op"))) {
                case "get":
                    return Answer.ok(mine);
                case "del":
                    return found != null && addresses.remove(found) ? Answer.ok(null) : Answer.error("地址不存在");
                case "add":
                    found = new LinkedHashMap<>();
                    found.put("uid", uid);
                    found.put("mid", String.valueOf(State.nextId()));
                    addresses.add(found);
                    break;
                default:
                    if (found == null) {
                        return Answer.error("地址不存在");
                    }
            }
            for (String key : new String[] {"name", "phone", "zone", "street", "postcode"}) {
                found.put(key, q.get(key));
            }
            found.put("pid", Integer.valueOf(q.get("pid")));
            found.put("cid", Integer.valueOf(q.get("cid")));
            return Answer.ok(null);
        }
    }
}
