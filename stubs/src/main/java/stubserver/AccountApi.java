// Stand-in for the account server (auth.media-platform.example:8800/SOAM), the old user centre
// (openapi.tv-portal.example) and the shake plugin's user and address actions (shake.tv-portal.example).
package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AccountApi {
    /** The key the app's QueryEncoder encrypts the shake plugin's q field with. */
    static final String DES_KEY = "YOUR_DES_KEY";

    public static class User {
        public String uid, mobile, password, name, nickName, sex, city, address, profileImageUrl, openId;
        public int cutvUid;
        public final List<Map<String, Object>> addresses = new ArrayList<>();
    }

    /** mobile or third-party id -> user */
    public static final Map<String, User> users = new ConcurrentHashMap<>();
    /** mobile -> last SMS code issued */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    static final Map<String, User> tokens = new ConcurrentHashMap<>();
    static final Map<Integer, User> byCutvUid = new ConcurrentHashMap<>();
    static final Random random = new Random();
    static int nextId = 1000;

    public static void reset() {
        users.clear();
        smsCodes.clear();
        tokens.clear();
        byCutvUid.clear();
    }

    /** Answers one request; path without the query, params = query and form fields together. */
    public static String handle(String path, Map<String, String> params) {
        String action = path.endsWith("plugin.php") ? params.get("id") : path.substring(path.lastIndexOf('/') + 1);
        if (action != null && action.startsWith("cutv_shake:")) {
            params.putAll(parse(decrypt(params.get("q"))));
            action = action.substring("cutv_shake:".length());
        }
        synchronized (AccountApi.class) {
            return new Gson().toJson(answer(action, params));
        }
    }

    static Object answer(String action, Map<String, String> p) {
        User token = tokens.get(String.valueOf(p.get("access_token")));
        switch (String.valueOf(action)) {
            case "sendMessage": {
                if (!isMobile(p.get("mobile"))) return msg("1", "手机号不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(p.get("mobile"), code);
                return msg("0", "验证码已发送");
            }
            case "authorize": {
                boolean isNew = false;
                User u;
                if ("0".equals(p.get("authType"))) {
                    u = users.get(String.valueOf(p.get("mobile")));
                    String code = p.get("mobileCode");
                    boolean smsOk = code != null && code.equals(smsCodes.get(p.get("mobile")));
                    if (smsOk) smsCodes.remove(p.get("mobile"));
                    if (u == null && smsOk) {
                        u = newUser(p.get("mobile"));
                        isNew = true;
                    } else if (u == null || !(smsOk || code != null && code.equals(u.password))) {
                        return msg("1", "验证码或密码错误");
                    }
                } else {
                    String key = "auth" + p.get("authType") + ":" + p.get("uid");
                    u = users.get(key);
                    if (u == null) {
                        u = newUser(key);
                        u.mobile = "";
                        u.nickName = p.get("nickName");
                        u.profileImageUrl = p.get("profileImageUrl");
                        isNew = true;
                    }
                }
                Map<String, Object> r = msg("0", "登录成功");
                r.put("isNew", isNew ? "1" : "0");
                r.put("data", tokenData(u));
                return r;
            }
            case "deviceAdd":
            case "refreshToken":
                return map("returnCode", "0", "returnMessage", "ok", "data", tokenData(null));
            case "getuserinfo":
                if (token == null) return msg("1", "未登录");
                return map("returnCode", "0", "returnMessage", "ok", "data", map("uid", token.uid,
                        "mobile", token.mobile, "name", token.name, "nickName", token.nickName, "sex", token.sex,
                        "city", token.city, "address", token.address, "profileImageUrl", token.profileImageUrl));
            case "tokens":
                if (token == null) return map("status", "error", "message", "未登录");
                return map("status", "ok", "message", "ok", "data", map("cutv", map("uid", token.cutvUid,
                        "username", token.mobile, "nickname", token.nickName, "mobile", token.mobile,
                        "token", "cutv-" + token.uid)));
            case "setPasswordByUid":
                if (token == null) return msg("1", "未登录");
                token.password = p.get("password");
                return msg("0", "密码设置成功");
            case "resetpassword": {
                User u = users.get(String.valueOf(p.get("mobile")));
                if (u == null || !checkSms(p.get("mobile"), p.get("mobileCode"))) return msg("1", "验证码错误");
                u.password = p.get("newPassword");
                return msg("0", "密码重置成功");
            }
            case "changepassword":
                if (token == null) return msg("1", "未登录");
                if (token.password == null || !token.password.equals(p.get("oldPassword"))) return msg("1", "原密码错误");
                token.password = p.get("newPassword");
                return msg("0", "密码修改成功");
            case "bindAccount": {
                if (token == null) return msg("1", "未登录");
                String mobile = p.get("mobile");
                if (!checkSms(mobile, p.get("mobileCode"))) return msg("1", "验证码错误");
                if (users.containsKey(mobile)) return msg("1", "该手机号已绑定");
                users.put(mobile, token);
                token.mobile = mobile;
                Map<String, Object> r = msg("0", "绑定成功");
                r.put("isNew", token.password == null ? "1" : "0");
                return r;
            }
            case "modifyUserInfo":
                if (token == null) return msg("1", "未登录");
                token.name = p.get("name");
                token.nickName = p.get("nickName");
                token.sex = p.get("sex");
                token.city = p.get("city");
                token.address = p.get("address");
                return msg("0", "修改成功");
            case "modifyPic":
                if (token == null || p.get("pic") == null) return msg("1", "上传失败");
                token.profileImageUrl = "https://static.example/avatar/" + token.uid + ".jpg";
                return msg("0", "ok");
            case "user_info": {
                User u = byCutvUid.get(toInt(p.get("uid")));
                if (u == null) return map("status", "error", "message", "用户不存在");
                return map("status", "ok", "message", "ok", "data", map("uid", u.cutvUid, "username", u.mobile,
                        "nickname", u.nickName, "avator", u.profileImageUrl, "credits", "0", "msgnum", "0", "issign", "0"));
            }
            case "api_auction_mail_addr":
                return address(byCutvUid.get(toInt(p.get("uid"))), p);
            default:
                return null;
        }
    }

    static Object address(User u, Map<String, String> p) {
        if (u == null) return map("status", "error", "message", "用户不存在");
        String op = String.valueOf(p.get("op"));
        if (op.equals("get")) return map("status", "ok", "message", "ok", "data", u.addresses);
        Map<String, Object> found = null;
        for (Map<String, Object> a : u.addresses) if (a.get("mid").equals(p.get("mid"))) found = a;
        if (op.equals("del")) {
            u.addresses.remove(found);
            return map("status", found != null ? "ok" : "error", "message", found != null ? "删除成功" : "地址不存在");
        }
        if (op.equals("add")) {
            found = new LinkedHashMap<>();
            found.put("mid", String.valueOf(nextId++));
            u.addresses.add(found);
        } else if (found == null) {
            return map("status", "error", "message", "地址不存在");
        }
        for (String k : new String[]{"name", "phone", "zone", "street", "postcode"}) found.put(k, p.get(k));
        found.put("pid", toInt(p.get("pid")));
        found.put("cid", toInt(p.get("cid")));
        return map("status", "ok", "message", "保存成功");
    }

    static User newUser(String key) {
        User u = new User();
        u.uid = "u" + nextId++;
        u.cutvUid = nextId++;
        u.mobile = key;
        u.nickName = key;
        u.sex = "";
        users.put(key, u);
        byCutvUid.put(u.cutvUid, u);
        return u;
    }

    static Map<String, Object> tokenData(User u) {
        String token = "t" + Long.toHexString(random.nextLong());
        if (u != null) tokens.put(token, u);
        return map("access_token", token, "expires_in", 7200, "refresh_token", "r" + token,
                "scope", "all", "token_type", "bearer", "uid", u != null ? u.uid : "d" + nextId++);
    }

    static boolean checkSms(String mobile, String code) {
        return code != null && mobile != null && code.equals(smsCodes.remove(mobile));
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static Map<String, Object> msg(String code, String message) {
        return map("returnCode", code, "returnMessage", message);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String decrypt(String q) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES_KEY.substring(0, 8).getBytes(StandardCharsets.UTF_8), "DES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(q)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static Map<String, String> parse(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i), kv.substring(i + 1));
        }
        return m;
    }
}
