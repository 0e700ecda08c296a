/*
 * Stand-in for a CDN host of the marking system's True API (the online check of marking codes
 * that AppCrptService calls on the hosts it keeps). A small working server on 127.0.0.1: it
 * answers the health check, and checks codes against the codes it is given (an unknown code is
 * "not found"), for callers with the right X-API-KEY; it keeps the checks it received. A host in
 * trouble answers every check with the status set by failWith.
 */
package standin.crpt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrueApiServer implements AutoCloseable {

    private final String apiKey;
    private final HttpServer server;
    private final Map<String, JsonObject> codes = new ConcurrentHashMap<>();
    private final List<JsonObject> checks = new CopyOnWriteArrayList<>();
    private volatile int failStatus;

    private TrueApiServer(String apiKey) throws IOException {
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static TrueApiServer start(String apiKey) throws IOException {
        return new TrueApiServer(apiKey);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A code the system knows, with its state (found, utilised, verified, sold, groupIds…). */
    public void addCode(String cis, JsonObject state) {
        JsonObject code = state.deepCopy();
        code.addProperty("cis", cis);
        codes.put(cis, code);
    }

    /** From now on every code check gets this HTTP status (0: answer normally). */
    public void failWith(int status) {
        failStatus = status;
    }

    /** The code-check requests received, in order. */
    public List<JsonObject> checks() {
        return checks;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject res = new JsonObject();
        int status = 200;
        if (path.equals("/api/v4/true-api/cdn/health/check")) {
            res.addProperty("code", 0);
            res.addProperty("avgTimeMs", 1);
            res.addProperty("description", "OK");
        } else if (path.equals("/api/v4/true-api/codes/check") && ex.getRequestMethod().equals("POST")) {
            JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            checks.add(req);
            if (!apiKey.equals(ex.getRequestHeaders().getFirst("X-API-KEY"))) {
                status = 401;
                res.addProperty("code", 401);
                res.addProperty("description", "Unauthorized");
            } else if (failStatus != 0) {
                status = failStatus;
                res.addProperty("code", failStatus);
                res.addProperty("description", "Service unavailable");
            } else {
                JsonArray found = new JsonArray();
                for (JsonElement c : req.getAsJsonArray("codes")) {
                    JsonObject code = codes.get(c.getAsString());
                    if (code == null) {
                        code = new JsonObject();
                        code.addProperty("cis", c.getAsString());
                        code.addProperty("found", false);
                    }
                    found.add(code);
                }
                res.addProperty("code", 0);
                res.add("codes", found);
                res.addProperty("reqId", UUID.randomUUID().toString());
                res.addProperty("reqTimestamp", System.currentTimeMillis());
            }
        } else {
            status = 404;
            res.addProperty("code", 404);
            res.addProperty("description", path);
        }
        byte[] body = res.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
