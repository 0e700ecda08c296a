/*
 * Stand-in for a CDN host of the marking system's True API (the online check of marking codes
 * that AppCrptService calls on the hosts it keeps). A small working server on 127.0.0.1: it
 * answers the list of CDN hosts (this stand-in's own address; the app asks for it with a double
 * slash, "//api/v4/true-api/cdn/info", which is taken as it comes), the health check, and checks
 * codes against the codes it is given (an unknown code is "not found"), for callers with the
 * right X-API-KEY; it keeps the checks it received. A host in trouble answers every check with
 * the status set by failWith.
 *
 * It also stands in for the True API's documents side that SendCrptDocumentTask and
 * TrueApiAuthSimpleSignInInterceptor call: GET /api/v3/true-api/auth/key and POST
 * /api/v3/true-api/auth/simpleSignIn (a Bearer token for the key signed), POST
 * /api/v3/true-api/lk/documents/create?pg=group (answers the new document's id as plain text) and
 * GET /api/v4/true-api/doc/{id}/info (a list with its status). It keeps the documents it receives
 * and checks each: the body must be the Base64 of a JSON document with codes, each with a cis
 * (CHECKED_OK, else CHECKED_NOT_OK with the errors); a code's connectDate and expirationDate are
 * read as "yyyy-MM-dd", and a document with a date that doesn't parse is refused (400). Errors
 * answer {"error_message": text}.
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
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        if (path.startsWith("/api/v3/true-api/auth/") || path.startsWith("/api/v3/true-api/lk/") || path.startsWith("/api/v4/true-api/doc/")) {
            documents(ex, path);
            return;
        }
        JsonObject res = new JsonObject();
        int status = 200;
        // A path that begins with "//" reads as a host name to URI, so it is matched as it came.
        if (ex.getRequestURI().toString().equals("//api/v4/true-api/cdn/info") || path.equals("/api/v4/true-api/cdn/info")) {
            if (!apiKey.equals(ex.getRequestHeaders().getFirst("X-API-KEY"))) {
                status = 401;
                res.addProperty("code", 401);
                res.addProperty("description", "Unauthorized");
            } else {
                JsonObject host = new JsonObject();
                host.addProperty("host", url());
                JsonArray hosts = new JsonArray();
                hosts.add(host);
                res.addProperty("code", 0);
                res.add("hosts", hosts);
                res.addProperty("description", "OK");
            }
        } else if (path.equals("/api/v4/true-api/cdn/health/check")) {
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

    // ------------------------------------------------------------- documents side ----------

    /** A received document: its group, type, decoded body, signature and checked status. */
    public static class Document {
        public final String id;
        public final String group;
        public final String type;
        public final JsonObject body;
        public final String signature;
        public final String status;
        public final JsonArray errors;

        Document(String id, String group, String type, JsonObject body, String signature, String status, JsonArray errors) {
            this.id = id;
            this.group = group;
            this.type = type;
            this.body = body;
            this.signature = signature;
            this.status = status;
            this.errors = errors;
        }
    }

    private final Map<String, Document> documents = new ConcurrentHashMap<>();
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    /** The documents received, by the id given to each. */
    public Map<String, Document> documents() {
        return documents;
    }

    private void documents(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher info = Pattern.compile("/api/v4/true-api/doc/([^/]+)/info").matcher(path);
        if (path.equals("/api/v3/true-api/auth/key") && method.equals("GET")) {
            String uuid = UUID.randomUUID().toString();
            keys.put(uuid, UUID.randomUUID().toString());
            JsonObject res = new JsonObject();
            res.addProperty("uuid", uuid);
            res.addProperty("data", keys.get(uuid));
            send(ex, 200, "application/json", res.toString());
        } else if (path.equals("/api/v3/true-api/auth/simpleSignIn") && method.equals("POST")) {
            JsonObject req = JsonParser.parseString(text).getAsJsonObject();
            String uuid = req.has("uuid") ? req.get("uuid").getAsString() : "";
            // A key is good once, and only with a signature of it.
            if (keys.remove(uuid) == null || !req.has("data") || decode(req.get("data").getAsString()).length == 0) {
                send(ex, 401, "application/json", error("Ключ не найден или не подписан"));
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject res = new JsonObject();
            res.addProperty("token", token);
            send(ex, 200, "application/json", res.toString());
        } else if (!authorized(ex)) {
            send(ex, 401, "application/json", error("Невалидный токен"));
        } else if (path.equals("/api/v3/true-api/lk/documents/create") && method.equals("POST")) {
            create(ex, JsonParser.parseString(text).getAsJsonObject());
        } else if (info.matches() && method.equals("GET")) {
            Document d = documents.get(info.group(1));
            if (d == null) {
                send(ex, 404, "application/json", error("Документ не найден"));
                return;
            }
            JsonObject res = new JsonObject();
            res.addProperty("number", d.id);
            res.addProperty("type", d.type);
            res.addProperty("status", d.status);
            res.add("errors", d.errors.deepCopy());
            JsonArray list = new JsonArray();
            list.add(res);
            send(ex, 200, "application/json", list.toString());
        } else {
            send(ex, 404, "application/json", error(path));
        }
    }

    private void create(HttpExchange ex, JsonObject req) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String group = query != null && query.startsWith("pg=") ? query.substring(3) : null;
        if (group == null || !req.has("product_document") || !req.has("signature") || !req.has("type")) {
            send(ex, 400, "application/json", error("Не указаны группа, тип, документ или подпись"));
            return;
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(decode(req.get("product_document").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", error("Документ не разобран"));
            return;
        }
        if (decode(req.get("signature").getAsString()).length == 0) {
            send(ex, 400, "application/json", error("Документ не подписан"));
            return;
        }
        JsonArray errors = new JsonArray();
        JsonElement codes = body.get("codes");
        if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) errors.add("Нет кодов в документе");
        else for (JsonElement c : codes.getAsJsonArray()) {
            if (!c.isJsonObject() || !c.getAsJsonObject().has("cis")) errors.add("Код без cis");
            else for (String date : new String[]{"connectDate", "expirationDate"}) {
                JsonElement value = c.getAsJsonObject().get(date);
                try {
                    if (value != null) LocalDate.parse(value.getAsString());
                } catch (RuntimeException e) {
                    send(ex, 400, "application/json", error("Неверный формат даты " + date + ": " + value));
                    return;
                }
            }
        }
        String id = UUID.randomUUID().toString();
        documents.put(id, new Document(id, group, req.get("type").getAsString(), body, req.get("signature").getAsString(),
                errors.size() == 0 ? "CHECKED_OK" : "CHECKED_NOT_OK", errors));
        send(ex, 200, "text/plain", id);
    }

    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7));
    }

    private static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static String error(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("error_message", message);
        return res.toString();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
