// Stands in for the categorization back end (app info, usage reports, user data) on loopback.
package app.launcher.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves GET /app-info?pkg= (needs "Authorization: Bearer token" and "X-User-Id"; 404 for an
 * unknown package), POST /usage-reports (503 while refuseReports) and GET /user-data.
 */
public final class CategorizationServer {
    public final HttpServer server;
    public final Map<String, JsonObject> apps = new HashMap<>();
    public final List<String> reports = new CopyOnWriteArrayList<>();
    public volatile boolean refuseReports;
    private final String token;
    private final String userId;

    /** Loads the apps file (a JSON array of objects with packageName) and binds 127.0.0.1:port. */
    public CategorizationServer(int port, Path appsFile, String token, String userId) throws IOException {
        for (JsonElement app : JsonParser.parseString(Files.readString(appsFile)).getAsJsonArray()) {
            apps.put(app.getAsJsonObject().get("packageName").getAsString(), app.getAsJsonObject());
        }
        this.token = token;
        this.userId = userId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app-info", this::appInfo);
        server.createContext("/usage-reports", this::usageReport);
        server.createContext("/user-data", this::userData);
        server.start();
    }

    /** The address to give as the bitpit.api.url property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void appInfo(HttpExchange exchange) throws IOException {
        if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))
                || !userId.equals(exchange.getRequestHeaders().getFirst("X-User-Id"))) {
            answer(exchange, 401, "");
            return;
        }
        String pkg = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals("pkg")) {
                pkg = URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        JsonObject app = apps.get(pkg);
        answer(exchange, app == null ? 404 : 200, app == null ? "" : app.toString());
    }

    private void usageReport(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (refuseReports || !exchange.getRequestMethod().equals("POST")) {
            answer(exchange, 503, "");
            return;
        }
        reports.add(body);
        answer(exchange, 200, "");
    }

    private void userData(HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userId", userId);
        answer(exchange, 200, data.toString());
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Args: [port (0 = free)] [token] [userId]; reads stubs/categorization-apps.json. */
    public static void main(String[] args) throws IOException {
        CategorizationServer server = new CategorizationServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Paths.get("stubs", "categorization-apps.json"), args.length > 1 ? args[1] : "token", args.length > 2 ? args[2] : "user");
        System.out.println("-Dbitpit.api.url=" + server.url());
    }
}
