// Stand-in for the DaData party lookup (POST /suggestions/api/4_1/rs/findById/party) that the
// waybill and shipment screens ask for a counterparty by INN. Plain HTTP on 127.0.0.1; answers
// from the parties it was given and keeps the queries it receives.
package ru.evvitra.standin.dadata;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DaDataServer implements Closeable {

    /** Registered parties by INN: the suggestion's value, KPP, OGRN and address. */
    private final Map<String, JsonObject> parties = new ConcurrentHashMap<>();
    /** Every query received, in order. */
    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public DaDataServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/suggestions/api/4_1/rs/findById/party", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void addParty(String inn, String kpp, String ogrn, String name, String address) {
        JsonObject data = new JsonObject();
        data.addProperty("inn", inn);
        data.addProperty("kpp", kpp);
        data.addProperty("ogrn", ogrn);
        JsonObject addr = new JsonObject();
        addr.addProperty("value", address);
        data.add("address", addr);
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("value", name);
        suggestion.add("data", data);
        parties.put(inn, suggestion);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject res = new JsonObject();
        if (!"POST".equals(ex.getRequestMethod())) {
            code = 405;
        } else {
            String query = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("query").getAsString();
            queries.add(query);
            JsonArray suggestions = new JsonArray();
            if (parties.containsKey(query)) suggestions.add(parties.get(query).deepCopy());
            res.add("suggestions", suggestions);
        }
        byte[] body = res.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
