/*
 * Part of the stand-in for the app's remote servers: what the servers keep, in memory, shared by every
 * area (accounts with passwords and tokens, issued SMS codes, device registrations, and named record
 * lists that start from the areas' seed files and grow with what the app posts).
 */
package stubserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class State {
    /** A user account, or a device registration (deviceId set, no mobile). */
    public static class Account {
        public String uid;
        public String mobile;
        public String password;
        public String deviceId;
        public String accessToken;
        public String refreshToken;
        public final Map<String, Object> info = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    /** Seconds a token lives. */
    public static final int EXPIRES_IN = 90 * 24 * 3600;
    public static final Map<String, Account> users = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final Map<String, Account> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final Map<String, String> smsCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> seeds = new LinkedHashMap<>();
    private static final AtomicLong ids = new AtomicLong(1000);

    private State() {
    }

    public static long nextId() {
        return ids.incrementAndGet();
    }

    /** The named record list (seed records first, then what was added). */
    public static synchronized List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The area's seed file stubserver/seed/<area>.json; its arrays also fill the lists of the same names. */
    @SuppressWarnings("unchecked")
    public static synchronized Map<String, Object> seed(String area) {
        Map<String, Object> seed = seeds.get(area);
        if (seed == null) {
            seed = new LinkedHashMap<>();
            InputStream in = State.class.getResourceAsStream("seed/" + area + ".json");
            if (in != null) {
                seed = StubServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
                for (Map.Entry<String, Object> e : seed.entrySet()) {
                    if (e.getValue() instanceof List) {
                        list(e.getKey()).addAll((List<Map<String, Object>>) e.getValue());
                    }
                }
            }
            seeds.put(area, seed);
        }
        return seed;
    }

    /** A new account with fresh tokens, kept in users (by uid) or devices (by device id). */
    public static Account newAccount(Map<String, Account> into, String key) {
        Account account = new Account();
        account.uid = String.valueOf(nextId());
        issueTokens(account);
        into.put(key == null ? account.uid : key, account);
        return account;
    }

    public static void issueTokens(Account account) {
        account.accessToken = UUID.randomUUID().toString().replace("-", "");
        account.refreshToken = UUID.randomUUID().toString().replace("-", "");
    }

    /** The user or device whose access token this is, or null. */
    public static Account byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Map<String, Account> accounts : List.of(users, devices)) {
            synchronized (accounts) {
                for (Account a : accounts.values()) {
                    if (token.equals(a.accessToken)) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    /** The user or device with this uid, or null. */
    public static Account byUid(String uid) {
        Account a = users.get(uid);
        if (a == null) {
            synchronized (devices) {
                for (Account d : devices.values()) {
                    if (d.uid.equals(uid)) {
                        return d;
                    }
                }
            }
        }
        return a;
    }
}
