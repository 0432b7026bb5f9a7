/*
 * Part of the stand-in for the app's remote servers: the answer envelopes its servers use
 * (content server returnCode "0000", account server returnCode "0", shake plugin status "ok").
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Answer {
    private Answer() {
    }

    /** A JSON object from key, value pairs. */
    public static Map<String, Object> of(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    /** Content server: {returnCode:"0000", returnDesc, returnData}. */
    public static Map<String, Object> content(Object returnData) {
        return of("returnCode", "0000", "returnDesc", "成功", "returnData", returnData);
    }

    public static Map<String, Object> contentError(String code, String desc) {
        return of("returnCode", code, "returnDesc", desc);
    }

    /** Account server: {returnCode:"0", returnMessage, data}. */
    public static Map<String, Object> account(Object data) {
        return of("returnCode", "0", "returnMessage", "成功", "data", data);
    }

    public static Map<String, Object> accountError(String code, String message) {
        return of("returnCode", code, "returnMessage", message);
    }

    /** Account server's token block: {access_token, expires_in, refresh_token, scope, token_type, uid}. */
    public static Map<String, Object> tokens(State.Account a) {
        return of("access_token", a.accessToken, "expires_in", State.EXPIRES_IN, "refresh_token", a.refreshToken,
                "scope", "all", "token_type", "bearer", "uid", a.uid);
    }

    /** Shake plugin and other legacy hosts: {status:"ok", message, data}. */
    public static Map<String, Object> ok(Object data) {
        return of("status", "ok", "message", "成功", "data", data);
    }

    public static Map<String, Object> error(String message) {
        return of("status", "error", "message", message);
    }
}
