// Stand-in for the cash recycler's middleware web API that ProsegurPaymentSystem calls: HTTPS with
// a self-signed certificate on 127.0.0.1, and a cash box whose notes the customer feeds in.
package ru.evvitra.standin.pay;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.evvitra.standin.net.SelfSignedTls;

/**
 * POST /api/Authentication/login gives a token for the right user name and password; the
 * MiddlewareCommand routes need it as the Authorization header. Sale answers once the customer has
 * inserted (insertCash) at least the amount, paying the change out of the box, or once CancelSale
 * stops it, returning the inserted cash. StatusSale reports the last sale, Dispense pays out of
 * the box (CASH_SHORTAGE when the box holds less). Amounts are in minor units.
 * dropNextSaleAnswer() makes the next Sale lose its connection while the sale goes on.
 */
public class CashRecyclerServer implements Closeable {
    private static final long SALE_WAIT_MS = 60_000;

    private final Gson gson = new Gson();
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cash-recycler");
        t.setDaemon(true);
        return t;
    });
    private final String userName;
    private final String password;
    private final String deviceId;
    private final Set<String> tokens = new HashSet<>();

    private long cashBox;
    private boolean saleInProgress;
    private boolean cancelRequested;
    private long saleAmount;
    private long deposited;
    private long dispensed;
    private long notDispensed;
    private boolean dropNextSaleAnswer;

    public CashRecyclerServer(String userName, String password, String deviceId, long cashBox) throws Exception {
        this.userName = userName;
        this.password = password;
        this.deviceId = deviceId;
        this.cashBox = cashBox;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SelfSignedTls.serverContext("127.0.0.1")));
        server.setExecutor(executor);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized long getCashBox() {
        return cashBox;
    }

    public synchronized boolean isSaleInProgress() {
        return saleInProgress;
    }

    public synchronized void dropNextSaleAnswer() {
        dropNextSaleAnswer = true;
    }

    /**
     * The customer puts notes into the machine during a sale; false when no sale waits for cash.
     */
    public synchronized boolean insertCash(long amount) {
        if (!saleInProgress) return false;
        deposited += amount;
        cashBox += amount;
        finishSaleIfPaid();
        notifyAll();
        return true;
    }

    private void finishSaleIfPaid() {
        if (saleInProgress && deposited >= saleAmount) {
            final long change = deposited - saleAmount;
            final long paid = Math.min(change, cashBox);
            cashBox -= paid;
            dispensed = paid;
            notDispensed = change - paid;
            saleInProgress = false;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            final String path = ex.getRequestURI().getPath();
            if (path.equals("/api/Authentication/login")) {
                final JsonObject req = body(ex);
                final JsonObject res = new JsonObject();
                if (userName.equals(str(req, "userName")) && password.equals(str(req, "password"))) {
                    final String token = UUID.randomUUID().toString();
                    synchronized (this) {
                        tokens.add(token);
                    }
                    res.addProperty("codigoError", 0);
                    res.addProperty("token", token);
                    json(ex, 200, res);
                } else {
                    res.addProperty("codigoError", 1);
                    res.addProperty("mensajeError", "Usuario o contraseña incorrectos");
                    json(ex, 401, res);
                }
                return;
            }
            synchronized (this) {
                if (!tokens.contains(ex.getRequestHeaders().getFirst("Authorization"))) {
                    final JsonObject res = new JsonObject();
                    res.addProperty("codigoError", 1);
                    res.addProperty("mensajeError", "Token no válido");
                    json(ex, 401, res);
                    return;
                }
            }
            switch (path) {
                case "/api/MiddlewareCommand/Sale":
                    sale(ex, body(ex));
                    break;
                case "/api/MiddlewareCommand/StatusSale":
                    json(ex, 200, status());
                    break;
                case "/api/MiddlewareCommand/CancelSale":
                    json(ex, 200, cancel(body(ex)));
                    break;
                case "/api/MiddlewareCommand/Dispense":
                    json(ex, 200, dispense(body(ex)));
                    break;
                default:
                    final JsonObject res = new JsonObject();
                    res.addProperty("codigoError", 404);
                    res.addProperty("mensajeError", "Not found");
                    json(ex, 404, res);
            }
        } catch (InterruptedException e) {
            ex.close();
        }
    }

    private void sale(HttpExchange ex, JsonObject req) throws IOException, InterruptedException {
        final JsonObject res;
        synchronized (this) {
            final long amount = req.has("amount") ? req.get("amount").getAsLong() : 0;
            String error = null;
            if (!deviceId.equals(str(req, "deviceId"))) error = "DEVICE_UNKNOWN";
            else if (amount <= 0) error = "INVALID_AMOUNT";
            else if (saleInProgress) error = "TRANSACTION_IN_PROGRESS";
            if (error != null) {
                res = totals("result", error, 0, 0, 0);
            } else {
                saleInProgress = true;
                cancelRequested = false;
                saleAmount = amount;
                deposited = 0;
                dispensed = 0;
                notDispensed = 0;
                if (dropNextSaleAnswer) {
                    // The link breaks in the middle of the answer; the machine goes on with the sale.
                    dropNextSaleAnswer = false;
                    ex.sendResponseHeaders(200, 64);
                    try {
                        ex.getResponseBody().write('{');
                        ex.getResponseBody().flush();
                    } finally {
                        ex.close();
                    }
                    return;
                }
                final long deadline = System.currentTimeMillis() + SALE_WAIT_MS;
                while (saleInProgress && !cancelRequested && System.currentTimeMillis() < deadline) {
                    wait(Math.max(1, deadline - System.currentTimeMillis()));
                }
                if (saleInProgress) {
                    saleInProgress = false;
                    cashBox -= deposited;
                    dispensed = deposited;
                    res = totals("result", "CANCELLED", deposited, dispensed, 0);
                } else {
                    res = totals("result", "OK", deposited, dispensed, notDispensed);
                }
            }
        }
        json(ex, 200, res);
    }

    private synchronized JsonObject status() {
        return totals("statusSale", saleInProgress ? "IN_PROGRESS" : "FINISHED", deposited, dispensed, notDispensed);
    }

    private synchronized JsonObject cancel(JsonObject req) {
        final JsonObject res = new JsonObject();
        if (!deviceId.equals(str(req, "deviceId"))) {
            res.addProperty("result", "DEVICE_UNKNOWN");
        } else if (!saleInProgress) {
            res.addProperty("result", "INCOMPLETE_TRANSACTION");
        } else {
            cancelRequested = true;
            notifyAll();
            res.addProperty("result", "OK");
        }
        return res;
    }

    private synchronized JsonObject dispense(JsonObject req) {
        final long amount = req.has("amount") ? req.get("amount").getAsLong() : 0;
        if (!deviceId.equals(str(req, "deviceId"))) return totals("result", "DEVICE_UNKNOWN", 0, 0, 0);
        if (amount <= 0) return totals("result", "INVALID_AMOUNT", 0, 0, 0);
        if (saleInProgress) return totals("result", "TRANSACTION_IN_PROGRESS", 0, 0, 0);
        if (amount > cashBox) return totals("result", "CASH_SHORTAGE", 0, 0, amount);
        cashBox -= amount;
        return totals("result", "OK", 0, amount, 0);
    }

    private static JsonObject totals(String key, String value, long deposited, long dispensed, long notDispensed) {
        final JsonObject res = new JsonObject();
        res.addProperty(key, value);
        res.addProperty("totalDeposited", deposited);
        res.addProperty("totalDispensed", dispensed);
        res.addProperty("totalNotDispensed", notDispensed);
        return res;
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        try (InputStreamReader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            final JsonObject o = gson.fromJson(r, JsonObject.class);
            return o != null ? o : new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private void json(HttpExchange ex, int code, JsonObject res) throws IOException {
        final byte[] body = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }
}
