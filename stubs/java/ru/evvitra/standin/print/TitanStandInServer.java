// Stand-in for the Titan fiscal printer's HTTP interface on the shop's LAN that TitanPrinter calls,
// which is not here: Basic authentication, terminal state, receipts (F sale, R return, IO cash, P
// text) kept with their numbers, X and Z reports. Listens on 127.0.0.1.
package ru.evvitra.standin.print;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class TitanStandInServer extends HttpStandIn {
    private final String authorization;
    public final List<JSONObject> receipts = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();
    int lastReceipt;
    public boolean shiftExpired;

    public TitanStandInServer(String login, String password) throws IOException {
        authorization = "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected synchronized Reply handle(HttpExchange exchange, String body) throws Exception {
        if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            return new Reply(401, "", "WWW-Authenticate", "Basic realm=\"Titan\"");
        }
        String path = exchange.getRequestURI().getPath();
        switch (path) {
            case "/cgi/state":
                return new Reply(200, "{\"FskMode\":1}");
            case "/cgi/proc/lastreceipt":
                return new Reply(200, "{\"NRcpt\":" + lastReceipt + "}");
            case "/cgi/proc/printreport": {
                String query = exchange.getRequestURI().getQuery();
                reports.add("0".equals(query) ? "Z" : "X");
                if ("0".equals(query)) shiftExpired = false;
                return new Reply(200, "{}");
            }
            case "/cgi/chk":
                return check(new JSONObject(body));
            default:
                if (path.startsWith("/cgi/tbl/Pay/")) {
                    return new Reply(200, "{}");
                }
                return new Reply(404, "{}");
        }
    }

    private Reply check(JSONObject chk) throws Exception {
        JSONArray lines = chk.optJSONArray("F") != null ? chk.getJSONArray("F")
                : chk.optJSONArray("R") != null ? chk.getJSONArray("R")
                : chk.optJSONArray("IO") != null ? chk.getJSONArray("IO") : null;
        if (lines == null) {
            // text only
            return new Reply(200, "{}");
        }
        if (shiftExpired) {
            return new Reply(200, "{\"err\":[{\"e\":\"xD3\"}]}");
        }
        double sum = 0;
        double paid = -1;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (line.has("S")) {
                sum += line.getJSONObject("S").getDouble("price") * line.getJSONObject("S").getDouble("qty");
            } else if (line.has("IO")) {
                sum += line.getJSONObject("IO").optDouble("sum", 0);
            } else if (line.has("P")) {
                paid = Math.max(paid, 0) + line.getJSONObject("P").optDouble("sum", sum);
            }
        }
        if (paid >= 0 && paid + 0.005 < sum) {
            return new Reply(200, "{\"err\":[{\"e\":\"Недостаточно оплаты: %s\",\"p\":[" + paid + "]}]}");
        }
        lastReceipt++;
        chk.put("no", lastReceipt).put("sum", sum);
        receipts.add(chk);
        return new Reply(200, "{\"no\":" + lastReceipt + "}");
    }
}
