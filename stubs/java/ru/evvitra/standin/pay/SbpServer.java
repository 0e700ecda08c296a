// Stand-in for the bank's SBP (fast payments system) QR API that UralprombankSbpPaymentSystem calls.
// Plain HTTP on 127.0.0.1; keeps the QR orders and refunds in memory.
package ru.evvitra.standin.pay;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Routes: POST /api/Qr registers a dynamic QR (status NEW), GET /api/Qr/{id} its status,
 * GET /api/Qr/{id}/image a PNG, DELETE /api/Qr/{id} cancels it, POST /api/Refund refunds part or
 * all of a paid order (IN_PROGRESS, PAID once queried), GET /api/Refund/{id} the refund status.
 * Every request needs "Authorization: Bearer token". Errors answer {"Message": text}.
 * pay(qrId) is the buyer paying the QR from a bank app.
 */
public class SbpServer implements Closeable {
    public static class Order {
        public final String qrId;
        public final String order;
        public final double amount;
        public volatile String status = "NEW";
        public double refunded;

        Order(String qrId, String order, double amount) {
            this.qrId = qrId;
            this.order = order;
            this.amount = amount;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String token;
    private final String merchantId;
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, String> refunds = new ConcurrentHashMap<>();

    public SbpServer(String token, String merchantId) throws IOException {
        this.token = token;
        this.merchantId = merchantId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Order getOrder(String qrId) {
        return orders.get(qrId);
    }

    /**
     * The QR registered for the order, or null.
     */
    public String findByOrder(String order) {
        for (Order o : orders.values()) {
            if (order != null && order.equals(o.order)) return o.qrId;
        }
        return null;
    }

    /**
     * The buyer pays a QR that is still open; false otherwise.
     */
    public boolean pay(String qrId) {
        final Order o = orders.get(qrId);
        if (o == null || !("NEW".equals(o.status) || "IN_PROGRESS".equals(o.status))) return false;
        o.status = "PAID";
        return true;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!("Bearer " + token).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                error(ex, 401, "Unauthorized");
                return;
            }
            final String[] path = ex.getRequestURI().getPath().split("/");
            final String method = ex.getRequestMethod();
            if (path.length == 3 && path[2].equals("Qr") && method.equals("POST")) {
                final JsonObject req = body(ex);
                if (!merchantId.equals(str(req, "sbpMerchantId")) || !req.has("amount") || req.get("amount").getAsDouble() <= 0) {
                    error(ex, 400, "Invalid merchant or amount");
                    return;
                }
                final Order o = new Order(UUID.randomUUID().toString().replace("-", ""), str(req, "order"), req.get("amount").getAsDouble());
                orders.put(o.qrId, o);
                json(ex, 200, qr(o));
            } else if (path.length >= 4 && path[2].equals("Qr")) {
                final Order o = orders.get(path[3]);
                if (o == null) {
                    error(ex, 404, "QR not found");
                } else if (path.length == 5 && path[4].equals("image") && method.equals("GET")) {
                    send(ex, 200, "image/png", png(o.qrId));
                } else if (method.equals("DELETE")) {
                    if ("PAID".equals(o.status)) {
                        error(ex, 409, "QR already paid");
                        return;
                    }
                    o.status = "CANCELLED";
                    send(ex, 200, "text/plain", new byte[0]);
                } else {
                    json(ex, 200, qr(o));
                }
            } else if (path.length == 3 && path[2].equals("Refund") && method.equals("POST")) {
                final JsonObject req = body(ex);
                Order paid = null;
                for (Order o : orders.values()) {
                    if ("PAID".equals(o.status) && o.order != null && o.order.equals(str(req, "order"))) paid = o;
                }
                final double amount = req.has("amount") ? req.get("amount").getAsDouble() : 0;
                if (paid == null) {
                    error(ex, 400, "Оплаченный заказ не найден");
                    return;
                }
                final JsonObject res = new JsonObject();
                synchronized (paid) {
                    if (amount <= 0 || paid.refunded + amount > paid.amount + 0.001) {
                        res.addProperty("refundStatus", "ERROR");
                    } else {
                        paid.refunded += amount;
                        refunds.put(str(req, "refundId"), "IN_PROGRESS");
                        res.addProperty("refundStatus", "IN_PROGRESS");
                    }
                }
                res.addProperty("amount", amount);
                json(ex, 200, res);
            } else if (path.length == 4 && path[2].equals("Refund")) {
                final String status = refunds.get(path[3]);
                if (status == null) {
                    error(ex, 404, "Refund not found");
                    return;
                }
                // The bank settles a refund by the time it is asked about it.
                refunds.put(path[3], "PAID");
                final JsonObject res = new JsonObject();
                res.addProperty("refundStatus", "PAID");
                json(ex, 200, res);
            } else {
                error(ex, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(ex, 400, "Bad request: " + e.getMessage());
        }
    }

    private JsonObject qr(Order o) {
        final JsonObject res = new JsonObject();
        res.addProperty("qrId", o.qrId);
        res.addProperty("payload", "https://qr.nspk.example/" + o.qrId);
        res.addProperty("qrStatus", o.status);
        res.addProperty("qrUrl", getUrl() + "/api/Qr/" + o.qrId + "/image");
        return res;
    }

    /**
     * A 16x16 black-and-white PNG of the id's bits, in place of a scannable code.
     */
    private static byte[] png(String qrId) throws IOException {
        final byte[] bits = qrId.getBytes(StandardCharsets.US_ASCII);
        final byte[] raw = new byte[16 * 3];
        for (int y = 0; y < 16; y++) {
            raw[y * 3 + 1] = bits[(2 * y) % bits.length];
            raw[y * 3 + 2] = bits[(2 * y + 1) % bits.length];
        }
        final ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 1, 0, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        final DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        final byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        final CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        try (InputStreamReader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            return gson.fromJson(r, JsonObject.class);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private void error(HttpExchange ex, int code, String message) throws IOException {
        final JsonObject res = new JsonObject();
        res.addProperty("Message", message);
        json(ex, code, res);
    }

    private void json(HttpExchange ex, int code, JsonObject res) throws IOException {
        send(ex, code, "application/json", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
