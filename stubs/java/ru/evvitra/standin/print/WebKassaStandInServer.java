// Stand-in for the WebKassa cloud cash register API (kkm.webkassa.kz/api) that WebKassaPrinter
// calls, which is not here: authorizes by login and password, keeps the checks of the open shift by
// their external number and answers print forms and reports from them. Listens on 127.0.0.1.
package ru.evvitra.standin.print;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebKassaStandInServer extends HttpStandIn {
    private final String login;
    private final String password;
    private final String token = "token-" + System.nanoTime();
    public final Map<String, JSONObject> checks = new LinkedHashMap<>();
    public int shiftNumber = 1;
    public boolean shiftExpired;
    public int reports;

    public WebKassaStandInServer(String login, String password) throws IOException {
        this.login = login;
        this.password = password;
    }

    private static Reply error(int code, String text) throws Exception {
        return new Reply(200, new JSONObject().put("Errors", new JSONArray().put(new JSONObject().put("Code", code).put("Text", text))).toString());
    }

    @Override
    protected synchronized Reply handle(HttpExchange exchange, String body) throws Exception {
        String path = exchange.getRequestURI().getPath();
        JSONObject req = new JSONObject(body.isEmpty() ? "{}" : body);
        if (path.endsWith("/Authorize")) {
            if (login.equals(req.optString("Login")) && password.equals(req.optString("Password"))) {
                return new Reply(200, new JSONObject().put("Data", new JSONObject().put("Token", token)).toString());
            }
            return error(1, "Неверный логин или пароль");
        }
        if (!token.equals(req.optString("Token"))) {
            return error(2, "Срок действия токена истек");
        }
        if (path.endsWith("/references/RefUnits")) {
            JSONArray units = new JSONArray()
                    .put(new JSONObject().put("Code", 796).put("NameRu", "шт"))
                    .put(new JSONObject().put("Code", 166).put("NameRu", "кг"));
            return new Reply(200, new JSONObject().put("Data", units).toString());
        }
        if (path.endsWith("/Check")) {
            if (shiftExpired) {
                return error(11, "Продолжительность смены превышает 24 часа");
            }
            double sum = 0;
            JSONArray positions = req.getJSONArray("Positions");
            for (int i = 0; i < positions.length(); i++) {
                JSONObject p = positions.getJSONObject(i);
                sum += p.getDouble("Price") * p.getDouble("Count") - p.optDouble("Discount", 0);
            }
            double paid = 0;
            JSONArray payments = req.getJSONArray("Payments");
            for (int i = 0; i < payments.length(); i++) {
                paid += payments.getJSONObject(i).getDouble("Sum");
            }
            if (paid - req.optDouble("Change", 0) + 0.005 < sum) {
                return error(5, "Сумма оплаты меньше суммы чека");
            }
            String number = String.valueOf(100000 + checks.size() + 1);
            req.put("CheckNumber", number).put("Total", sum);
            checks.put(req.getString("ExternalCheckNumber"), req);
            return new Reply(200, new JSONObject().put("CheckNumber", number).toString());
        }
        if (path.endsWith("/Ticket/PrintFormat")) {
            JSONObject check = checks.get(req.optString("ExternalCheckNumber"));
            if (check == null) {
                return error(4, "Чек не найден");
            }
            JSONArray lines = new JSONArray()
                    .put(line(0, check.getInt("OperationType") == 2 ? "ПРОДАЖА" : "ВОЗВРАТ ПРОДАЖИ"))
                    .put(line(0, "ФП: " + check.getString("CheckNumber")));
            JSONArray positions = check.getJSONArray("Positions");
            for (int i = 0; i < positions.length(); i++) {
                JSONObject p = positions.getJSONObject(i);
                lines.put(line(0, p.getString("PositionName") + " " + p.getDouble("Count") + " x " + p.getDouble("Price")));
            }
            lines.put(line(0, String.format(java.util.Locale.ROOT, "ИТОГО: %.2f", check.getDouble("Total"))));
            lines.put(line(2, "https://consumer.example/ticket?i=" + check.getString("CheckNumber")));
            return new Reply(200, new JSONObject().put("Data", new JSONObject().put("Lines", lines)).toString());
        }
        if (path.endsWith("/XReport") || path.endsWith("/ZReport")) {
            reports++;
            if (path.endsWith("/ZReport")) {
                checks.clear();
                shiftNumber++;
                shiftExpired = false;
            }
            return new Reply(200, new JSONObject().put("Data", new JSONObject().put("ShiftNumber", shiftNumber)).toString());
        }
        return new Reply(404, "{}");
    }

    private static JSONObject line(int type, String value) throws Exception {
        return new JSONObject().put("Type", type).put("Style", 0).put("Value", value);
    }
}
