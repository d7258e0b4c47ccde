/*
 * Stand-in for the app's backend server (MeApi: tool-app/app/initSwitch, tool-app/app/improveUserInfo,
 * tool-log/log/send), which this build cannot reach. It answers from what it receives: the two app
 * calls get a GetadswitchResultBean-shaped reply with status 200 built from the request's fields,
 * the log call gets "ok". The app finds it through the "backend.url" system property
 * (default http://127.0.0.1:8080/, see com.ok.common.api.HttpHelper).
 *
 * Run: java -cp target/classes backend.BackendStub [port]   (port 8080 by default)
 * In tests: BackendStub stub = new BackendStub(); int port = stub.start(0); ... stub.stop();
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {

    /** Every request received, as "path body", in arrival order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private final AtomicInteger sessions = new AtomicInteger();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = new BackendStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts on the loopback address; port 0 picks a free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tool-app/app/initSwitch", exchange -> reply(exchange, switchReply(exchange, body(exchange))));
        server.createContext("/tool-app/app/improveUserInfo", exchange -> reply(exchange, switchReply(exchange, body(exchange))));
        server.createContext("/tool-log/log/send", exchange -> {
            body(exchange);
            reply(exchange, "ok");
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String body(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(exchange.getRequestURI().getPath() + " " + body);
        return body;
    }

    /**
     * The request's hardwareInfo (a new one when it has none) and switches, echoed as the start
     * switches of a new session.
     */
    private String switchReply(HttpExchange exchange, String request) {
        String hardwareInfo = field(request, "hardwareInfo");
        if (hardwareInfo.isEmpty()) {
            hardwareInfo = UUID.randomUUID().toString().replace("-", "");
        }
        String data = "{"
                + pair("adSwitch", field(request, "nativeAdSwitch")) + ","
                + pair("hardwareInfo", hardwareInfo) + ","
                + pair("sessionId", String.valueOf(sessions.incrementAndGet())) + ","
                + pair("privacyId", hardwareInfo.substring(0, Math.min(8, hardwareInfo.length()))) + ","
                + "\"now\":" + System.currentTimeMillis() + ","
                + pair("natureAdSwitch", field(request, "nativeAdSwitch")) + ","
                + pair("privacySwitch", field(request, "nativePrivacySwitch")) + ","
                + pair("channel", cookie(exchange, "CHANNEL")) + ","
                + pair("isBlacklist", field(request, "isBlacklist")) + ","
                + pair("isMonitor", field(request, "isMonitor")) + ","
                + pair("isWait", "0")
                + "}";
        return "{\"status\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** A string field of a flat JSON object, "" when absent. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private static String cookie(HttpExchange exchange, String name) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                if (part.startsWith(name + "=")) {
                    return part.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    /** value is already JSON-escaped (taken from the request) or plain. */
    private static String pair(String name, String value) {
        return "\"" + name + "\":\"" + value + "\"";
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
