/*
 * Stand-in for the app's back-end server (the HTTP API that RemoteApi, AppAuthService's token
 * refresh and the log/screenshot uploads talk to). A small working server on loopback that keeps
 * real state in memory, loaded from stubs/backend/backend-data.json (or empty), and answers from
 * it: device link and registration with tokens, staff, organization, warehouses, catalogue with
 * prices (paged), discounts, promos, providers, units, tags, expiry and delivery types, receipts
 * received, remainders, orders and order events, production plan, quality remarks, stop list,
 * help-me, tablet events, log and screenshot uploads, and files to download (state "files": name
 * to content, served at /files/<name>).
 *
 * A device whose "blocked" field is FORBIDDEN or PAYMENT_REQUIRED gets 403 / 402 with a
 * ForbiddenErrorRes body on every authenticated call; an unknown access token gets 401, and
 * /api/device-auth/login answers 401 for an api token it does not know.
 *
 * Start: java -cp <classes> standin.backend.BackendServer [port] [data-file]
 * (default 8090 and stubs/backend/backend-data.json); tests call BackendServer.start(port).
 * Point the app at it with the API-server preference (PreferencesHelper API_URL),
 * e.g. http://127.0.0.1:8090.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static final String DEFAULT_DATA = "stubs/backend/backend-data.json";
    private static final String V1 = "/api/tablets-api/v1/";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    /** Whole state; every handler reads and writes it under this object's lock. */
    private final JsonObject state;

    private BackendServer(int port, JsonObject state) throws IOException {
        this.state = state;
        for (String key : new String[]{"devices", "staff", "warehouses", "uoms", "providers", "tags", "discounts",
                "promos", "promocodes", "expires_types", "delivery_types", "categories", "nomenclatures", "orders",
                "quality_remarks", "stop_list", "clients", "requests", "transfers", "timesheet"}) {
            if (!state.has(key)) state.add(key, new JsonArray());
        }
        for (String key : new String[]{"organization", "remainders", "plans", "recipes", "last_prices", "edo_docs"}) {
            if (!state.has(key)) state.add(key, new JsonObject());
        }
        for (String key : new String[]{"receipts", "order_events", "tablet_events", "help_me", "uploads", "device_tasks"}) {
            state.add(key, new JsonArray());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 with the shipped data file, or empty when it is not there; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        Path data = Paths.get(DEFAULT_DATA);
        return start(port, Files.exists(data) ? data : null);
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        JsonObject st = dataFile == null ? new JsonObject()
                : JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        return new BackendServer(port, st);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        BackendServer s = start(port, args.length > 1 ? Paths.get(args[1]) : Paths.get(DEFAULT_DATA));
        System.out.println("Back-end stand-in on " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The state itself (for inspection in tests and for marking a device blocked or removed). */
    public synchronized JsonObject state() {
        return state;
    }

    /** One entry of the state as JSON text, read under the lock while the app may be posting to it. */
    public synchronized String json(String key) {
        return String.valueOf(state.get(key));
    }

    public synchronized JsonObject device(String id) {
        return findById(state.getAsJsonArray("devices"), "id", id);
    }

    // ---------------------------------------------------------------------------------------------

    private static final class Res {
        final int code; final String type; final byte[] body;
        Res(int code, String type, String body) { this(code, type, body.getBytes(StandardCharsets.UTF_8)); }
        Res(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                res = route(ex, body);
            }
        } catch (Exception e) {
            res = json(500, err("server", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.body);
        }
    }

    private Res route(HttpExchange ex, byte[] raw) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String text = new String(raw, StandardCharsets.UTF_8);

        // Calls made without a device token.
        if (path.equals("/api/device-auth/login") && method.equals("POST")) return login(body(text));
        if (path.equals("/api/get-country")) return ok(obj("countryCode", str(state, "country", "RU")));
        if (path.equals(V1 + "link-device")) return link(body(text));
        if (path.equals(V1 + "register")) return register(body(text));
        if (path.equals(V1 + "save-logs") || path.equals(V1 + "save-screenshots")) return upload(ex, path, raw);
        if (path.startsWith("/media/")) return media(path);
        if (path.startsWith("/files/") && state.has("files") && state.getAsJsonObject("files").has(path.substring(7))) {
            // Public downloads (an app update's APK): the stored text is the file's content.
            return new Res(200, "application/vnd.android.package-archive", state.getAsJsonObject("files").get(path.substring(7)).getAsString());
        }

        JsonObject device = deviceByToken(ex.getRequestHeaders().getFirst("Authorization"));
        if (device == null) return json(401, err("token", "Unauthorized"));
        Res blocked = blockedRes(device);
        if (blocked != null) return blocked;

        if (path.startsWith("/tablet-view/")) return html(path);
        if (!path.startsWith(V1)) return json(404, err("path", path));
        String p = path.substring(V1.length());
        Matcher m;
        switch (method + " " + p) {
            case "POST help-me": return store("help_me", device, body(text));
            case "POST receipt": return receipts(body(text));
            case "POST ne-update": return neUpdate(device, body(text));
            case "GET staff": return usersPage(q.getOrDefault("search", ""));
            case "GET all-staffs": return usersPage("");
            case "GET orders": return orders();
            case "GET organization": return ok(state.getAsJsonObject("organization").deepCopy());
            case "GET check-staff": return checkStaff(q.get("staff_id"));
            case "GET warehouses": return items("warehouses");
            case "GET uoms": return page("uoms", q, null);
            case "GET reload-remainders": return reloadRemainders();
            case "GET providers": return page("providers", q, null);
            case "POST providers": return createProvider(body(text));
            case "GET quality-remark": return qualityRemarks(q.get("user_id"), q.get("date"));
            case "GET discount": return items("discounts");
            case "POST remainders-for-list": return remaindersForList(body(text));
            case "POST get-raw-for-list": return rawForList(body(text));
            case "GET expires-types": return page("expires_types", q, null);
            case "GET nomenclatures-with-all-prices": return page("nomenclatures", q, p);
            case "GET tags": return page("tags", q, null);
            case "GET nomenclature-categories-with-prices": return page("categories", q, p);
            case "POST set-fcm-token": return setFcmToken(device, body(text));
            case "GET delivery": return items("delivery_types");
            case "GET staff-rating": return rating();
            case "GET current-requests": return pager(state.getAsJsonArray("requests"), q);
            case "GET transfers": return pager(transfers(q), q);
            case "GET media-lists-for-all-devices": return ok(state.has("media_lists") ? state.getAsJsonObject("media_lists").deepCopy() : new JsonObject());
            case "GET menu-board": return ok(obj("item", state.has("menu_board") ? state.get("menu_board") : JsonNull.INSTANCE));
            case "GET get-requests": return items("requests");
            case "GET dashboard/produce": return ok(obj("item", state.has("dashboard") ? state.get("dashboard") : new JsonArray()));
            case "GET get-timeshift": return items("timesheet");
            case "POST client": return createClient(body(text));
            case "GET current-prodplan-full-auto-reset": return json(200, new JsonArray());
            case "POST order-events": return orderEvents(body(text));
            case "POST tablet-events": return store("tablet_events", device, body(text));
            case "GET promocodes": return promocodes(q.getOrDefault("search", ""));
            case "GET get-camera-screenshots": return ok(obj("items", state.has("camera_screenshots") ? state.get("camera_screenshots").deepCopy() : new JsonObject()));
            case "GET get-edo-docs": return ok(obj("items", orEmpty(state.getAsJsonObject("edo_docs").get(q.getOrDefault("provider_id", "")))));
            case "GET promo": return ok(obj("promos", state.get("promos").deepCopy()));
            case "POST to-stop-list-from-plan": return toStopList(body(text));
            case "POST device_tasks_result": return store("device_tasks", device, body(text));
            case "GET close-all-orders": return closeAllOrders();
            case "GET stop-list": return items("stop_list");
            case "POST stop-list": state.add("stop_list", orEmpty(body(text).get("items"))); return ok(new JsonObject());
            default: break;
        }
        if ((m = match("summary-day/(.+)", p)) != null && method.equals("GET")) return summaryDay(m.group(1));
        if ((m = match("orders/(.+)", p)) != null && method.equals("GET")) {
            JsonObject o = findById(state.getAsJsonArray("orders"), "uuid", m.group(1));
            return o == null ? json(404, err("uuid", "not found")) : ok(obj("order", obj("order", o.deepCopy())));
        }
        if ((m = match("quality-remark/(.+)", p)) != null && method.equals("PUT")) {
            JsonObject r = findById(state.getAsJsonArray("quality_remarks"), "id", m.group(1));
            if (r == null) return json(404, err("id", "not found"));
            for (Map.Entry<String, JsonElement> e : body(text).entrySet()) r.add(e.getKey(), e.getValue());
            return ok(new JsonObject());
        }
        if ((m = match("providers/(.+)/last-prices", p)) != null) {
            return ok(obj("items", orEmptyObj(state.getAsJsonObject("last_prices").get(m.group(1)))));
        }
        if ((m = match("client-search/(.+)", p)) != null) return clientSearch(m.group(1));
        if ((m = match("current-prodplan-full/(.+)", p)) != null) {
            JsonElement plan = state.getAsJsonObject("plans").get(m.group(1));
            return plan == null ? json(404, err("plan_id", "not found")) : json(200, plan.deepCopy());
        }
        if ((m = match("current-prodplan/(.+)", p)) != null) return currentPlan();
        if ((m = match("prodplan-step-info-new/(.+)", p)) != null) return stepInfo(m.group(1));
        if ((m = match("manual-add-to-step/(.+)", p)) != null && method.equals("POST")) return manualAdd(m.group(1), body(text));
        return json(404, err("path", path));
    }

    /** The remarks of one employee (user_id) whose incident fell on one day (date, yyyy-MM-dd); a filter not sent is not applied. */
    private Res qualityRemarks(String userId, String date) {
        JsonArray found = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("quality_remarks")) {
            JsonObject r = e.getAsJsonObject();
            if ((userId == null || userId.equals(str(r, "user_id", null)))
                    && (date == null || str(r, "date_incident", "").startsWith(date + " "))) found.add(r.deepCopy());
        }
        return ok(obj("items", found));
    }

    // ---------------------------------------------------------------- auth and registration ----

    private JsonObject deviceByToken(String header) {
        if (header == null || !header.startsWith("JWT ")) return null;
        return findById(state.getAsJsonArray("devices"), "access_token", header.substring(4));
    }

    private Res login(JsonObject req) {
        JsonObject d = findById(state.getAsJsonArray("devices"), "api_token", str(req, "api_token", ""));
        if (d == null) return json(401, err("api_token", "Unknown device"));
        d.addProperty("access_token", UUID.randomUUID().toString());
        return json(200, obj("access_token", d.get("access_token").getAsString()));
    }

    private Res link(JsonObject req) {
        JsonObject d = findById(state.getAsJsonArray("devices"), "pin", str(req, "pin", ""));
        if (d == null) {
            // A refusal still carries a device (empty): the app reads the device before success and errors.
            JsonObject refused = err("pin", "Неверный PIN-код");
            refused.add("device", new JsonObject());
            return json(200, refused);
        }
        // Linking itself is answered even for a blocked device; its first API call is refused.
        return authRes(d, new JsonObject());
    }

    /** 403 (FORBIDDEN) or 402 (PAYMENT_REQUIRED) with a ForbiddenErrorRes body for a blocked device. */
    private Res blockedRes(JsonObject device) {
        String blocked = str(device, "blocked", null);
        if (blocked == null) return null;
        JsonObject b = obj("title", "Касса заблокирована");
        b.addProperty("message", blocked.equals("PAYMENT_REQUIRED") ? "Подписка не оплачена" : "Обратитесь в техподдержку");
        b.addProperty("type", blocked);
        return json(blocked.equals("PAYMENT_REQUIRED") ? 402 : 403, b);
    }

    private Res register(JsonObject req) {
        String email = str(req, "email", "");
        for (JsonElement e : state.getAsJsonArray("staff")) {
            if (email.equalsIgnoreCase(str(e.getAsJsonObject(), "email", ""))) return json(200, err("email", "Этот email уже занят"));
        }
        String account = UUID.randomUUID().toString();
        JsonObject user = obj("id", UUID.randomUUID().toString());
        user.addProperty("name", str(req, "name", email));
        user.addProperty("email", email);
        user.addProperty("phone", str(req, "phone", ""));
        user.addProperty("account_id", account);
        user.addProperty("kassa_pin", String.format(Locale.ROOT, "%04d", state.getAsJsonArray("staff").size() + 1));
        state.getAsJsonArray("staff").add(user);
        JsonObject d = obj("id", UUID.randomUUID().toString());
        d.addProperty("name", "Касса 1");
        d.addProperty("account_id", account);
        d.addProperty("device_type", "DEVICE");
        state.getAsJsonArray("devices").add(d);
        return authRes(d, obj("users", pageOf(single(user), 1, 1, null, 1)));
    }

    private Res authRes(JsonObject d, JsonObject res) {
        d.addProperty("api_token", UUID.randomUUID().toString());
        d.addProperty("access_token", UUID.randomUUID().toString());
        res.addProperty("success", true);
        res.add("access_token", d.get("access_token"));
        res.add("api_token", d.get("api_token"));
        JsonObject dev = obj("id", d.get("id").getAsString());
        dev.add("name", d.get("name"));
        dev.add("account_id", d.get("account_id"));
        dev.add("device_type", d.has("device_type") ? d.get("device_type") : JsonNull.INSTANCE);
        res.add("device", dev);
        return json(200, res);
    }

    private Res neUpdate(JsonObject device, JsonObject req) {
        device.add("status", req.get("status"));
        JsonObject res = obj("params", device.has("params") ? device.get("params") : JsonNull.INSTANCE);
        res.add("version_update", state.has("version_update") ? state.get("version_update") : JsonNull.INSTANCE);
        return ok(res);
    }

    private Res setFcmToken(JsonObject device, JsonObject req) {
        device.add("fcm_token", req.get("token"));
        return ok(obj("centrifuge_token", "ct-" + device.get("id").getAsString()));
    }

    // ------------------------------------------------------------------------ staff ----------

    private Res usersPage(String search) {
        JsonArray found = new JsonArray();
        String s = search.toLowerCase(Locale.ROOT);
        for (JsonElement e : state.getAsJsonArray("staff")) {
            JsonObject u = e.getAsJsonObject();
            if (s.isEmpty() || str(u, "name", "").toLowerCase(Locale.ROOT).contains(s) || s.equals(str(u, "id", ""))) found.add(u.deepCopy());
        }
        return json(200, obj("items", pageOf(found, 1, Math.max(found.size(), 1), null, found.size())));
    }

    private Res checkStaff(String id) {
        JsonObject u = findById(state.getAsJsonArray("staff"), "id", id);
        if (u == null) return json(200, err("staff_id", "Сотрудник не найден"));
        return ok(obj("item", u.deepCopy()));
    }

    private Res summaryDay(String userId) {
        double revenue = 0;
        int count = 0;
        for (JsonElement e : state.getAsJsonArray("receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(str(r, "userId", null))) {
                revenue += r.has("totalPrice") ? r.get("totalPrice").getAsDouble() : 0;
                count++;
            }
        }
        JsonObject res = obj("revenue", null);
        res.addProperty("revenue", revenue);
        res.addProperty("receipt-average", count == 0 ? 0 : revenue / count);
        res.addProperty("rating", 0);
        res.addProperty("revenue-plan", state.has("revenue_plan") ? state.get("revenue_plan").getAsDouble() : 0);
        res.addProperty("revenue-prognosis", revenue);
        return ok(res);
    }

    private Res rating() {
        Map<String, Double> byUser = new HashMap<>();
        for (JsonElement e : state.getAsJsonArray("receipts")) {
            JsonObject r = e.getAsJsonObject();
            String name = str(r, "workmanFIO", str(r, "userId", "?"));
            byUser.merge(name, r.has("totalPrice") ? r.get("totalPrice").getAsDouble() : 0, Double::sum);
        }
        JsonObject table = obj("name", "Выручка");
        JsonArray headers = new JsonArray();
        headers.add("Сотрудник");
        headers.add("Выручка");
        table.add("headers", headers);
        JsonArray rows = new JsonArray();
        byUser.forEach((k, v) -> {
            JsonArray row = new JsonArray();
            row.add(k);
            row.add(String.format(Locale.ROOT, "%.2f", v));
            rows.add(row);
        });
        table.add("rows", rows);
        JsonObject pageData = obj("name", "Рейтинг");
        pageData.add("data", single(table));
        return ok(obj("data", single(pageData)));
    }

    // ---------------------------------------------------------------- receipts, remainders ----

    private Res receipts(JsonObject req) {
        JsonArray list = orEmpty(req.get("list"));
        JsonArray stored = state.getAsJsonArray("receipts");
        JsonObject remainders = state.getAsJsonObject("remainders");
        for (JsonElement e : list) {
            JsonObject r = e.getAsJsonObject();
            if (findById(stored, "id", str(r, "id", null)) != null) continue; // sent again: kept once
            // The document's type says how it moves this store's goods: out, in, or not at all.
            String type = str(r, "documentType", "");
            int sign = Arrays.asList("SALE", "MOVE_GOODS", "EXPIRES", "REJECT", "SHIPMENT").contains(type) ? -1
                    : Arrays.asList("RETURN", "PRODUCED", "ENTER").contains(type) ? 1 : 0;
            for (JsonElement pe : orEmpty(r.get("positions"))) {
                JsonObject pos = pe.getAsJsonObject();
                String id = productId(pos);
                if (id == null || !remainders.has(id)) continue;
                double q = pos.has("quantity") ? pos.get("quantity").getAsDouble() : 1;
                remainders.addProperty(id, remainders.get(id).getAsDouble() + sign * q);
            }
            stored.add(r); // after its goods moved: a test that sees the receipt sees the remainders
        }
        return ok(new JsonObject());
    }

    private static String productId(JsonObject pos) {
        if (pos.has("product") && pos.get("product").isJsonObject()) {
            JsonObject p = pos.getAsJsonObject("product");
            if (p.has("extId") && !p.get("extId").isJsonNull()) return p.get("extId").getAsString();
            if (p.has("id") && !p.get("id").isJsonNull()) return p.get("id").getAsString();
        }
        return pos.has("productId") ? pos.get("productId").getAsString() : null;
    }

    /** All remainders keyed by the catalogue item's uuid (the id the app keeps it under). */
    private Res reloadRemainders() {
        JsonObject items = new JsonObject();
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("remainders").entrySet()) {
            JsonObject nom = findById(state.getAsJsonArray("nomenclatures"), "id", e.getKey());
            items.add(nom == null ? e.getKey() : str(nom, "uuid", e.getKey()), e.getValue());
        }
        return ok(obj("items", items));
    }

    private Res remaindersForList(JsonObject req) {
        JsonArray items = new JsonArray();
        JsonObject remainders = state.getAsJsonObject("remainders");
        for (JsonElement e : orEmpty(req.get("nomenclature_ids"))) {
            JsonObject i = obj("id", e.getAsString());
            i.addProperty("amount", remainders.has(e.getAsString()) ? remainders.get(e.getAsString()).getAsDouble() : 0);
            items.add(i);
        }
        return ok(obj("items", items));
    }

    /** Raw materials for the given amounts of semi-finished products, from the recipes in the state. */
    private Res rawForList(JsonObject req) {
        Map<String, Double> raw = new HashMap<>();
        for (JsonElement e : orEmpty(req.get("nomenclature_ids"))) {
            JsonObject it = e.getAsJsonObject();
            double amount = it.has("amount") ? it.get("amount").getAsDouble() : 0;
            for (JsonElement ing : orEmpty(state.getAsJsonObject("recipes").get(str(it, "id", "")))) {
                JsonObject i = ing.getAsJsonObject();
                raw.merge(i.get("id").getAsString(), amount * i.get("amount").getAsDouble(), Double::sum);
            }
        }
        JsonArray items = new JsonArray();
        raw.forEach((k, v) -> {
            JsonObject i = obj("id", k);
            i.addProperty("amount", v);
            items.add(i);
        });
        return ok(obj("items", items));
    }

    /**
     * The transfer rows the report's filters keep, sorted: ?search (in the name), ?type, ?cat_id
     * and ?tag_id (of the catalogue item the row's nomenclature id names), ?sold_out_only=1 (nothing
     * left at the end), ?address_id and ?date (of a row that names them), ?sort by a column and ?order.
     */
    private JsonArray transfers(Map<String, String> q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("transfers")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject n = orEmptyObj(row.get("nomenclature"));
            JsonObject nom = orEmptyObj(findById(state.getAsJsonArray("nomenclatures"), "id", str(n, "id", null)));
            if (!str(n, "name", "").toLowerCase(Locale.ROOT).contains(q.getOrDefault("search", "").toLowerCase(Locale.ROOT))) continue;
            if (q.containsKey("type") && !q.get("type").equals(str(nom, "type", null))) continue;
            if (q.containsKey("cat_id") && !q.get("cat_id").equals(str(nom, "parent_id", null))) continue;
            if (q.containsKey("tag_id") && findById(orEmpty(nom.get("tags")), "id", q.get("tag_id")) == null) continue;
            if ("1".equals(q.get("sold_out_only")) && transferAmount(row, "end_count") > 0) continue;
            if (row.has("address_id") && q.containsKey("address_id") && !q.get("address_id").equals(str(row, "address_id", null))) continue;
            if (row.has("date") && q.containsKey("date") && !q.get("date").equals(str(row, "date", null))) continue;
            rows.add(row);
        }
        String sort = q.getOrDefault("sort", "name");
        Comparator<JsonObject> by = sort.equals("name") || sort.equals("uom")
                ? Comparator.comparing(r -> transferText(r, sort)) : Comparator.comparingDouble(r -> transferAmount(r, sort));
        rows.sort("desc".equals(q.get("order")) ? by.reversed() : by);
        JsonArray res = new JsonArray();
        for (JsonObject r : rows) res.add(r.deepCopy());
        return res;
    }

    /** The row's name, or its unit's short name. */
    private static String transferText(JsonObject row, String sort) {
        JsonObject n = orEmptyObj(row.get("nomenclature"));
        return sort.equals("name") ? str(n, "name", "") : str(orEmptyObj(n.get("uom")), "short", "");
    }

    /** The row's column amount: a count of the row, its remainders percent, or an operation's amount. */
    private static double transferAmount(JsonObject row, String sort) {
        if (sort.equals("reminders_percent")) return row.has(sort) ? row.get(sort).getAsDouble() : 0;
        JsonObject v = orEmptyObj(row.has(sort) ? row.get(sort) : orEmptyObj(row.get("operations_stat")).get(sort.toUpperCase(Locale.ROOT)));
        return v.has("amount") ? v.get("amount").getAsDouble() : 0;
    }

    // ----------------------------------------------------------------------- orders ----------

    private Res orders() {
        JsonArray items = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String status = str(o, "status", "");
            if (!"COMPLETED".equals(status) && !"REJECTED".equals(status)) items.add(obj("order", o.deepCopy()));
        }
        return ok(obj("items", items));
    }

    /**
     * Stores the events; each event is the order as the device now has it (keyed uuid): a new
     * order is added, and a stored order takes its status, reject reason and updated_at, and each of its positions
     * (keyed uuid) its status and updated_at.
     */
    private Res orderEvents(JsonObject req) {
        for (JsonElement e : orEmpty(req.get("events"))) {
            state.getAsJsonArray("order_events").add(e);
            if (!e.isJsonObject()) continue;
            JsonObject ev = e.getAsJsonObject();
            JsonObject order = findById(state.getAsJsonArray("orders"), "uuid", str(ev, "uuid", null));
            if (order == null) {
                // An order the device made (from a receipt) is new here: it is kept as sent.
                if (ev.has("uuid")) state.getAsJsonArray("orders").add(ev.deepCopy());
                continue;
            }
            if (ev.has("status")) order.add("status", ev.get("status"));
            if (ev.has("rejectReason")) order.add("rejectReason", ev.get("rejectReason"));
            if (ev.has("updated_at")) order.add("updated_at", ev.get("updated_at"));
            for (JsonElement pe : orEmpty(ev.get("positions"))) {
                JsonObject pos = findById(orEmpty(order.get("positions")), "uuid", str(pe.getAsJsonObject(), "uuid", null));
                if (pos == null) continue;
                pos.add("status", pe.getAsJsonObject().get("status"));
                pos.add("updated_at", pe.getAsJsonObject().get("updated_at"));
            }
        }
        return json(200, obj("success", true));
    }

    private Res closeAllOrders() {
        for (JsonElement e : state.getAsJsonArray("orders")) e.getAsJsonObject().addProperty("status", "COMPLETED");
        return ok(new JsonObject());
    }

    // ------------------------------------------------------------------- reference data ------

    private Res createProvider(JsonObject p) {
        if (!p.has("id") || p.get("id").isJsonNull()) p.addProperty("id", UUID.randomUUID().toString());
        state.getAsJsonArray("providers").add(p);
        return json(200, obj("item", p.deepCopy()));
    }

    private Res promocodes(String search) {
        JsonArray found = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("promocodes")) {
            if (str(e.getAsJsonObject(), "code", "").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) found.add(e.deepCopy());
        }
        return ok(obj("promocodes", found));
    }

    private Res clientSearch(String number) {
        for (JsonElement e : state.getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (number.equals(str(c, "phone", null)) || number.equals(str(c, "card", null))) {
                JsonObject res = obj("can_create_new", false);
                res.add("item", c.has("item") ? c.get("item").deepCopy() : new JsonObject());
                return ok(res);
            }
        }
        // An unknown number is an unsuccessful search that offers to create the client.
        JsonObject res = obj("can_create_new", true);
        res.add("item", JsonNull.INSTANCE);
        res.addProperty("success", false);
        res.add("errors", obj("phone", JsonParser.parseString("[\"Клиент не найден\"]")));
        return json(200, res);
    }

    private Res createClient(JsonObject req) {
        JsonObject info = obj("name", str(req, "name", ""));
        info.addProperty("phone", str(req, "phone", ""));
        JsonObject item = obj("info", obj("bonus_balance", 0));
        item.getAsJsonObject("info").add("client_info", info);
        // The new client gets an active card under the number.
        JsonObject card = obj("number", str(req, "phone", ""));
        card.addProperty("is_active", true);
        item.getAsJsonObject("info").add("card_info", card);
        JsonObject client = obj("phone", str(req, "phone", ""));
        client.add("item", item);
        state.getAsJsonArray("clients").add(client);
        return ok(obj("item", item.deepCopy()));
    }

    // ------------------------------------------------------------------ production plan ------

    private JsonObject currentPlanDto() {
        String id = str(state, "current_plan_id", null);
        JsonElement plan = id == null ? null : state.getAsJsonObject("plans").get(id);
        return plan == null ? null : plan.getAsJsonObject();
    }

    private Res currentPlan() {
        JsonObject plan = currentPlanDto();
        JsonObject res = obj("plan_id", plan == null ? null : str(plan, "plan_id", null));
        res.add("last_updated", plan == null || !plan.has("lastUpdated") ? JsonNull.INSTANCE : plan.get("lastUpdated"));
        res.add("start_time", plan == null || !plan.has("startTime") ? JsonNull.INSTANCE : plan.get("startTime"));
        return json(200, res);
    }

    private JsonObject step(String stepId) {
        JsonObject plan = currentPlanDto();
        return plan == null ? null : findById(orEmpty(plan.get("plan_steps")), "id", stepId);
    }

    private Res stepInfo(String stepId) {
        JsonObject step = step(stepId);
        if (step == null) return json(404, err("step_id", "not found"));
        JsonObject item = obj("id", stepId);
        item.add("name", step.get("name"));
        JsonArray products = orEmpty(step.get("content")).deepCopy();
        for (JsonElement e : products) e.getAsJsonObject().addProperty("step_id", stepId);
        item.add("products", products);
        if (step.has("cat_id")) item.add("cat_id", step.get("cat_id"));
        return ok(obj("item", item));
    }

    /** Adds the given nomenclatures to the step as new plan elements. */
    private Res manualAdd(String stepId, JsonObject req) {
        JsonObject step = step(stepId);
        if (step == null) return json(404, err("step_id", "not found"));
        if (!step.has("content")) step.add("content", new JsonArray());
        for (JsonElement e : orEmpty(req.get("items"))) {
            JsonObject nom = findById(state.getAsJsonArray("nomenclatures"), "uuid", e.getAsString());
            if (nom == null) nom = findById(state.getAsJsonArray("nomenclatures"), "id", e.getAsString());
            JsonObject el = obj("id", UUID.randomUUID().toString());
            el.addProperty("uuid", e.getAsString());
            el.addProperty("name", nom == null ? e.getAsString() : str(nom, "name", ""));
            el.addProperty("type", "PRODUCE");
            el.addProperty("phase", "NOT_STARTED");
            el.addProperty("count", 0);
            if (nom != null) {
                el.addProperty("product_ext_id", Integer.parseInt(str(nom, "id", "0")));
                el.addProperty("category_ext_id", Integer.parseInt(str(nom, "parent_id", "0")));
                el.add("uom", nom.get("uom"));
            }
            // Nothing is planned for it yet: the till's own address with no amount.
            JsonObject own = obj("address_id", "0");
            own.addProperty("amount", 0);
            own.addProperty("auto", true);
            el.add("count_for_address", single(own));
            step.getAsJsonArray("content").add(el);
        }
        return stepInfo(stepId);
    }

    private Res toStopList(JsonObject req) {
        JsonObject item = obj("id", UUID.randomUUID().toString());
        item.add("nomenclature_id", req.get("nomenclature_id"));
        state.getAsJsonArray("stop_list").add(item);
        return ok(new JsonObject());
    }

    // --------------------------------------------------------------- misc: views, uploads ----

    private Res html(String path) {
        StringBuilder sb = new StringBuilder("<html><body>");
        Matcher m = match("/tablet-view/nomenclature-ttk/(.+)", path);
        if (m != null) {
            JsonObject nom = findById(state.getAsJsonArray("nomenclatures"), "uuid", m.group(1));
            sb.append("<h1>").append(nom == null ? "?" : str(nom, "name", "")).append("</h1>");
            for (JsonElement i : orEmpty(state.getAsJsonObject("recipes").get(nom == null ? "" : str(nom, "id", "")))) {
                sb.append("<p>").append(i.getAsJsonObject().get("id").getAsString()).append(": ")
                        .append(i.getAsJsonObject().get("amount").getAsString()).append("</p>");
            }
        } else {
            for (JsonElement e : state.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                sb.append("<p>").append(str(o, "number", str(o, "uuid", ""))).append(" ").append(str(o, "status", "")).append("</p>");
            }
        }
        return new Res(200, "text/html; charset=utf-8", sb.append("</body></html>").toString());
    }

    /** A media file of a playlist or a camera: a plain picture in a colour of its own name. */
    private Res media(String path) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(path.hashCode() & 0x7f7f7f));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return json(500, err("media", String.valueOf(e)));
        }
        return new Res(200, "image/png", out.toByteArray());
    }

    private Res upload(HttpExchange ex, String path, byte[] raw) {
        JsonObject u = obj("path", path);
        u.addProperty("content_type", ex.getRequestHeaders().getFirst("Content-Type"));
        u.addProperty("bytes", raw.length);
        state.getAsJsonArray("uploads").add(u);
        return ok(new JsonObject());
    }

    private Res store(String key, JsonObject device, JsonObject body) {
        body.add("device_id", device.get("id"));
        state.getAsJsonArray(key).add(body);
        return ok(new JsonObject());
    }

    // ------------------------------------------------------------------------- helpers ----------

    private Res items(String key) {
        return ok(obj("items", state.getAsJsonArray(key).deepCopy()));
    }

    /**
     * A DefPageDto page: ?page=N (from 1), per_page from the state (default 50), next_page_url
     * absolute. A list without a next page to name (read by the app as one page) comes whole.
     */
    private Res page(String key, Map<String, String> q, String pathForNext) {
        JsonArray all = state.getAsJsonArray(key);
        int perPage = pathForNext == null ? Math.max(all.size(), 1) : state.has("per_page") ? state.get("per_page").getAsInt() : 50;
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) data.add(all.get(i).deepCopy());
        // Catalogue items are in the stop list when the stored stop list names their id.
        if (key.equals("nomenclatures")) for (JsonElement e : data) e.getAsJsonObject().addProperty("in_stop_list",
                findById(state.getAsJsonArray("stop_list"), "nomenclature_id", str(e.getAsJsonObject(), "id", null)) != null);
        String next = pathForNext != null && page * perPage < all.size() ? url() + V1 + pathForNext + "?page=" + (page + 1) : null;
        return ok(obj("items", pageOf(data, page, perPage, next, all.size())));
    }

    private JsonObject pageOf(JsonArray data, int page, int perPage, String next, int total) {
        JsonObject p = obj("data", null);
        p.add("data", data);
        p.addProperty("per_page", perPage);
        p.addProperty("from", (page - 1) * perPage + 1);
        p.addProperty("current_page", page);
        p.addProperty("total", total);
        p.addProperty("next_page_url", next);
        return p;
    }

    /** A Pager page (current-requests, transfers) of the rows: ?page (from 1) and ?limit. */
    private Res pager(JsonArray all, Map<String, String> q) {
        int limit = Math.max(1, Integer.parseInt(q.getOrDefault("limit", "20")));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray items = new JsonArray();
        int from = (page - 1) * limit;
        for (int i = from; i < Math.min(all.size(), from + limit); i++) items.add(all.get(i).deepCopy());
        JsonObject pager = obj("count", all.size());
        pager.addProperty("limit", limit);
        pager.addProperty("page", page);
        pager.addProperty("from", from);
        pager.addProperty("to", from + items.size());
        pager.addProperty("hasNext", from + items.size() < all.size());
        pager.addProperty("hasPrev", page > 1);
        JsonObject res = obj("items", null);
        res.add("items", items);
        res.add("pager", pager);
        res.addProperty("status", true);
        return json(200, res);
    }

    private Res ok(JsonObject res) {
        res.addProperty("success", true);
        return json(200, res);
    }

    private Res json(int code, JsonElement body) {
        return new Res(code, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static JsonObject err(String field, String message) {
        JsonObject e = new JsonObject();
        JsonArray msgs = new JsonArray();
        msgs.add(message);
        e.add(field, msgs);
        JsonObject res = obj("success", false);
        res.add("errors", e);
        return res;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value == null) o.add(key, JsonNull.INSTANCE);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, value.toString());
        return o;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray orEmpty(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject orEmptyObj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    private static String str(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    private static JsonObject findById(JsonArray arr, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : arr) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key, null))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject body(String text) {
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Matcher match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.matches() ? m : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
