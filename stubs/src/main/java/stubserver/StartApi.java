/*
 * Part of the stand-in for the app's remote servers: the endpoints the app's start calls (catalog/title
 * lists, app config, device registration, token refresh, location upload). Seed: seed/start.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StartApi implements StubServer.Area {
    @Override
    public void register() {
        StubServer.on("/api/com/catalog/getCatalogList", StartApi::catalogs);
        StubServer.on("/api/com/appConfig/getConfig", r -> Answer.content(State.seed("start").get("appConfig")));
        StubServer.on("/SOAM/oauth/user/deviceAdd", StartApi::registerDevice);
        StubServer.on("/SOAM/auth/v1/refreshToken", StartApi::refreshToken);
        StubServer.on("/api/com/user/addUserLocation", StartApi::addLocation);
    }

    /** The titles whose appCode is the one asked for, in their index order. */
    static Object catalogs(Request r) {
        List<Map<String, Object>> titles = new ArrayList<>();
        synchronized (State.list("titles")) {
            for (Map<String, Object> t : State.list("titles")) {
                if (String.valueOf(t.get("appCode")).equals(r.param("appCode"))) {
                    titles.add(t);
                }
            }
        }
        titles.sort((a, b) -> Long.compare(((Number) a.get("index")).longValue(), ((Number) b.get("index")).longValue()));
        return Answer.content(titles);
    }

    /** A device keeps one uid and token: registering it again answers the same ones. */
    static Object registerDevice(Request r) {
        String deviceId = r.param("deviceID");
        if (deviceId == null || deviceId.isEmpty()) {
            return Answer.accountError("1", "deviceID is required");
        }
        State.Account device;
        synchronized (State.devices) {
            device = State.devices.get(deviceId);
            if (device == null) {
                device = State.newAccount(State.devices, deviceId);
                device.deviceId = deviceId;
            }
        }
        device.info.put("appId", r.param("appId"));
        device.info.put("OSNum", r.param("OSNum"));
        device.info.put("deviceType", r.param("deviceType"));
        return Answer.account(Answer.tokens(device));
    }

    /** A new access token for the uid whose stored refresh token is the one sent. */
    static Object refreshToken(Request r) {
        State.Account a = State.byUid(String.valueOf(r.param("uid")));
        if (a == null || !a.refreshToken.equals(r.param("refresh_token"))) {
            return Answer.accountError("1", "refresh_token is invalid");
        }
        String refresh = a.refreshToken;
        State.issueTokens(a);
        a.refreshToken = refresh;
        return Answer.account(Answer.tokens(a));
    }

    static Object addLocation(Request r) {
        Map<String, Object> location = new LinkedHashMap<>(r.params);
        State.Account a = State.byToken(r.token());
        location.put("accountUid", a == null ? null : a.uid);
        State.list("locations").add(location);
        return Answer.contentError("0000", "成功");
    }
}
