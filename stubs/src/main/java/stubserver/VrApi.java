/*
 * Part of the stand-in for the app's remote servers: the VR area. The VR video list of vod.tv-portal.example
 * (paged by pageNum/pageSize, answered as the app's VRArrayResponse) and the VR play SDK's signed config
 * fetch (com.mj.sdk.playsdk SdkClient: form merchant_id, package_name, sub_time, sign; answered
 * {status:0, data:{status_*}} when the merchant is known and the HMAC-SHA1 signature matches).
 * Seed: seed/vr.json (videos, merchants, the SDK flags). Every config fetch is kept under "vrConfigFetches".
 */
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class VrApi implements StubServer.Area {
    @Override
    public void register() {
        StubServer.on("/api/vr/getVideoList", VrApi::videoList);
        StubServer.on("/api/playsdk/config", VrApi::config);
    }

    static Object videoList(Request r) {
        List<Map<String, Object>> videos = State.list("vrVideos");
        int size = Math.max(1, r.intParam("pageSize", 10));
        int page = Math.max(1, r.intParam("pageNum", 1));
        int pages = Math.max(1, (videos.size() + size - 1) / size);
        List<Map<String, Object>> slice = new ArrayList<>(videos.subList(Math.min(videos.size(), (page - 1) * size),
                Math.min(videos.size(), page * size)));
        return Answer.of("total", String.valueOf(videos.size()), "sort", "desc", "pageNum", String.valueOf(page),
                "sortField", "createTime", "pageTotal", String.valueOf(pages), "pageSize", String.valueOf(size),
                "video", slice);
    }

    @SuppressWarnings("unchecked")
    static Object config(Request r) throws Exception {
        Map<String, Object> seed = State.seed("vr");
        Object secret = ((Map<String, Object>) seed.get("merchants")).get(r.param("merchant_id", ""));
        TreeMap<String, String> signed = new TreeMap<>(r.params);
        String sign = signed.remove("sign");
        if (secret == null || sign == null || r.param("package_name") == null) {
            return Answer.of("status", 1, "msg", "参数错误");
        }
        signed.put("app_secret", (String) secret);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(((String) seed.get("signKey")).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(URLEncoder.encode(String.join("&", signed.entrySet().stream()
                .map(Object::toString).toArray(String[]::new)), "UTF-8").getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        if (!Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8)).equals(sign.trim())) {
            return Answer.of("status", 2, "msg", "签名错误");
        }
        State.list("vrConfigFetches").add(Answer.of("package_name", r.param("package_name"), "sub_time", r.param("sub_time")));
        return Answer.of("status", 0, "msg", "ok", "data", seed.get("flags"));
    }
}
