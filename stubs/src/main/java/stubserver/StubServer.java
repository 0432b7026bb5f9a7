/*
 * Stands in for the app's remote servers (content, account, shake-plugin, live, upload and the other hosts
 * the code names). The hosts file given to the JVM points every one of them at 127.0.0.1; this program
 * listens there on each port they use and answers from the shared in-memory State. Each area of the app
 * adds its endpoints in its own class <Area>Api (listed in stubserver/areas.txt), with seed data in
 * stubserver/seed/<area>.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** One endpoint: answers a request with an object written as JSON (a String or byte[] is written as it is). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An area's endpoints: registered once when the server starts. */
    public interface Area {
        void register();
    }

    public static final int[] HTTP_PORTS = {80, 8080, 60051};
    public static final int[] HTTPS_PORTS = {443, 8443, 8800};
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static final Map<String, Handler> exact = new LinkedHashMap<>();
    private static final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private static boolean started;

    private StubServer() {
    }

    /** Serves requests whose path is {@code path}; {@code "/plugin.php?id=action"} matches on the id parameter too. */
    public static void on(String path, Handler handler) {
        exact.put(path, handler);
    }

    /** Serves every request whose path starts with {@code prefix} (the longest registered prefix wins). */
    public static void onPrefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            loadAreas();
            SSLContext tls = tlsContext();
            for (int port : HTTP_PORTS) {
                HttpServer server = HttpServer.create();
                bind(server, port);
                serve(server);
            }
            for (int port : HTTPS_PORTS) {
                HttpsServer server = HttpsServer.create();
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                bind(server, port);
                serve(server);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver: cannot start", e);
        }
    }

    private static void loadAreas() throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("areas.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String name = line.trim();
                if (name.isEmpty() || name.startsWith("#")) {
                    continue;
                }
                State.seed(name.endsWith("Api") ? name.substring(0, name.length() - 3).toLowerCase() : name);
                ((Area) Class.forName("stubserver." + name).getDeclaredConstructor().newInstance()).register();
            }
        }
    }

    /** Waits (up to 5 minutes) while another run on this machine holds the port; ports are taken in one order. */
    private static void bind(HttpServer server, int port) throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                server.bind(new InetSocketAddress("127.0.0.1", port), 0);
                return;
            } catch (java.net.BindException e) {
                if (tries == 300) {
                    throw e;
                }
                if (tries == 0) {
                    System.err.println("stubserver: port " + port + " is in use, waiting");
                }
                Thread.sleep(1000);
            }
        }
    }

    private static SSLContext tlsContext() throws Exception {
        String file = System.getProperty("stubserver.keystore");
        char[] password = System.getProperty("stubserver.keystorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        // builds JSSE's group tables now, with the JDK's providers first (Robolectric puts Conscrypt first later)
        context.createSSLEngine();
        return context;
    }

    private static void serve(HttpServer server) {
        server.createContext("/", StubServer::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    static Handler find(String path, String id) {
        Handler handler = id == null ? null : exact.get(path + "?id=" + id);
        if (handler == null) {
            handler = exact.get(path);
        }
        if (handler != null) {
            return handler;
        }
        String best = "";
        for (String prefix : prefixes.keySet()) {
            if (path.startsWith(prefix) && prefix.length() > best.length()) {
                best = prefix;
            }
        }
        return prefixes.get(best);
    }

    private static void dispatch(HttpExchange exchange) {
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.path, request.param("id"));
            int status = 200;
            Object answer;
            if (handler == null) {
                System.err.println("stubserver: no handler for " + exchange.getRequestMethod() + " "
                        + request.host + request.path);
                status = 404;
                answer = "{\"status\":\"error\",\"message\":\"not found\"}";
            } else {
                answer = handler.handle(request);
            }
            byte[] body = answer instanceof byte[] ? (byte[]) answer
                    : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type",
                    answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }
}
