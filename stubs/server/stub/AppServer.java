package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the app's own server, which can't be had here: a small working replacement that serves on
 * 127.0.0.1 (the app's {@code server_url} setting points at it). It keeps in memory what the app sends and
 * answers from that. Purchases are registered only by a test's own call ({@link #addPurchase}); with none,
 * the purchase list is empty (unpaid). Start it with {@code java stubs/server/stub/AppServer.java [port]}.
 */
public class AppServer {

    public static final int PORT = 8321;

    private final HttpServer server;
    private final Map<String, List<String>> purchases = new HashMap<>();
    private int nextId = 1;

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/buyinfo", this::buyInfo);
        server.createContext("/foodqr", this::foodQr);
    }

    public static AppServer start(int port) throws IOException {
        AppServer s = new AppServer(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an active purchase for the user with this token (tests only). */
    public synchronized void addPurchase(String token, String sku, int daysLeft) {
        String json = "{\"id\":" + nextId++ + ",\"buyToken\":\"" + token + "\",\"sku\":\"" + sku + "\",\"buyDate\":"
                + System.currentTimeMillis() + ",\"expire\":" + (System.currentTimeMillis() + daysLeft * 86400000L)
                + ",\"whichMyket\":\"ba\",\"vaziyat\":\"fayal\",\"rozBagiMande\":" + daysLeft
                + ",\"buyTimeBazar\":\"" + System.currentTimeMillis() + "\"}";
        purchases.computeIfAbsent(token, k -> new ArrayList<>()).add(json);
    }

    private synchronized void buyInfo(HttpExchange ex) throws IOException {
        String token = form(ex).getOrDefault("token", "");
        reply(ex, 200, "[" + String.join(",", purchases.getOrDefault(token, new ArrayList<>())) + "]");
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        System.out.println("stub server: " + ex.getRequestURI().getPath() + " " + out.keySet());
        return out;
    }

    static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("stub server on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT) + "/");
    }

    /** The food qr rows (food id, qr text), sent as a JSON array keyed name30/name31 to a POST with name12=name13. */
    private static final String[][] FOOD_QR = {{"1", "کمپوت-سیب"}, {"2", "سیب"}, {"3", "موز"}};

    private void foodQr(HttpExchange ex) throws IOException {
        if (!"name13".equals(form(ex).get("name12"))) {
            reply(ex, 403, "forbidden");
            return;
        }
        List<String> rows = new ArrayList<>();
        for (String[] r : FOOD_QR) {
            rows.add("{\"name30\":" + r[0] + ",\"name31\":\"" + r[1] + "\"}");
        }
        reply(ex, 200, "[" + String.join(",", rows) + "]");
    }
}
