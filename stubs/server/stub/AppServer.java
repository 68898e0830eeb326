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
import java.util.Random;
import java.util.UUID;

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
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, String>> profiles = new HashMap<>();
    private final Map<String, String> backups = new HashMap<>();

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/buyinfo", this::buyInfo);
        server.createContext("/foodqr", this::foodQr);
        server.createContext("/name20", this::phoneSignup);
        server.createContext("/name21", this::emailSignup);
        server.createContext("/name15", this::onboarding);
        server.createContext("/name16", this::backup);
        server.createContext("/name17", this::restore);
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

    /** The SMS code last texted to this phone (tests read it as a user reads the SMS). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The onboarding answers stored for this token, or null. */
    public synchronized Map<String, String> profile(String token) {
        return profiles.get(token);
    }

    private String tokenFor(String account) {
        return tokens.computeIfAbsent(account, k -> UUID.randomUUID().toString());
    }

    private boolean knownToken(String token) {
        return token != null && tokens.containsValue(token);
    }

    /** Phone sign-up: step "yek" texts a code (printed here), step "doo" checks it and answers the token. */
    private synchronized void phoneSignup(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex);
        String phone = p.getOrDefault("name18", "");
        if (!"name25".equals(p.get("name24")) || phone.isEmpty()) {
            reply(ex, 400, "{}");
        } else if ("yek".equals(p.get("step"))) {
            String code = String.format("%04d", new Random().nextInt(10000));
            smsCodes.put(phone, code);
            System.out.println("stub server: SMS to " + phone + ": code " + code);
            reply(ex, 200, "{\"status\":\"sent\"}");
        } else if (smsCodes.containsKey(phone) && smsCodes.get(phone).equals(p.get("name19"))) {
            smsCodes.remove(phone);
            reply(ex, 200, "{\"token\":\"" + tokenFor("phone:" + phone) + "\"}");
        } else {
            reply(ex, 200, "{\"status\":\"wrong\"}");
        }
    }

    /** Email sign-up: a new email is registered with its password; a known one must bring the same password. */
    private synchronized void emailSignup(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex);
        String email = p.getOrDefault("name18", "");
        String password = p.getOrDefault("name19", "");
        if (!"name25".equals(p.get("name24")) || email.isEmpty()) {
            reply(ex, 400, "{}");
        } else if (passwords.computeIfAbsent(email, k -> password).equals(password)) {
            reply(ex, 200, "{\"token\":\"" + tokenFor("email:" + email) + "\"}");
        } else {
            reply(ex, 200, "{\"status\":\"wrong\"}");
        }
    }

    /** Onboarding answers, stored per token. */
    private synchronized void onboarding(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex);
        if (!"name13".equals(p.get("name12")) || !knownToken(p.get("name14"))) {
            reply(ex, 403, "{}");
            return;
        }
        profiles.put(p.get("name14"), p);
        reply(ex, 200, "{\"status\":\"ok\"}");
    }

    private synchronized void backup(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex);
        if (!knownToken(p.get("name14")) || !p.containsKey("data")) {
            reply(ex, 403, "{}");
            return;
        }
        backups.put(p.get("name14"), p.get("data"));
        reply(ex, 200, "{\"status\":\"ok\"}");
    }

    /** The token's last backup as {"data":...}, or {} when there is none. */
    private synchronized void restore(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex);
        if (!knownToken(p.get("name14"))) {
            reply(ex, 403, "{}");
            return;
        }
        String data = backups.get(p.get("name14"));
        reply(ex, 200, data == null ? "{}" : "{\"data\":" + data + "}");
    }
}
