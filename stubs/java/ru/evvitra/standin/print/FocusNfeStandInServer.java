// Stand-in for the Focus NFe API (api.focusnfe.com.br) that FocusNfePrinter calls,
// which is not here: token in HTTP Basic, NFC-e authorization, query and cancellation by reference;
// it keeps the notes it authorized and answers from them, adding the issuer's data, totals and
// protocol as the service does. Listens on 127.0.0.1.
package ru.evvitra.standin.print;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class FocusNfeStandInServer extends HttpStandIn {
    private final String authorization;
    public final Map<String, JSONObject> notes = new LinkedHashMap<>();

    public FocusNfeStandInServer(String token) throws IOException {
        authorization = "Basic " + Base64.getEncoder().encodeToString((token + ":").getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int status, String code, String message) throws Exception {
        return new Reply(status, new JSONObject().put("codigo", code).put("mensagem", message).toString());
    }

    @Override
    protected synchronized Reply handle(HttpExchange exchange, String body) throws Exception {
        if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            return error(401, "acesso_negado", "Token inválido");
        }
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals("/v2/nfce")) {
            String ref = exchange.getRequestURI().getQuery().replaceAll(".*ref=([^&]*).*", "$1");
            if (notes.containsKey(ref)) {
                return error(422, "already_processed", "Nota fiscal já autorizada");
            }
            JSONObject note = authorize(ref, new JSONObject(body));
            notes.put(ref, note);
            return new Reply(201, note.toString());
        }
        if (path.startsWith("/v2/nfce/")) {
            JSONObject note = notes.get(path.substring("/v2/nfce/".length()));
            if (note == null) {
                return error(404, "nao_encontrado", "Nota fiscal não encontrada");
            }
            if (method.equals("GET")) {
                return new Reply(200, note.toString());
            }
            if (method.equals("DELETE")) {
                if (new JSONObject(body).optString("justificativa").length() < 15) {
                    return error(400, "requisicao_invalida", "Justificativa deve ter de 15 a 255 caracteres");
                }
                note.put("status", "cancelado");
                return new Reply(200, new JSONObject().put("status", "cancelado").put("status_sefaz", "135")
                        .put("mensagem_sefaz", "Evento registrado e vinculado a NFC-e").toString());
            }
        }
        return error(404, "nao_encontrado", "Endpoint não encontrado");
    }

    private static int checkDigit(String digits) {
        int sum = 0;
        int weight = 2;
        for (int i = digits.length() - 1; i >= 0; i--) {
            sum += (digits.charAt(i) - '0') * weight;
            weight = weight == 9 ? 2 : weight + 1;
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }

    private JSONObject authorize(String ref, JSONObject nota) throws Exception {
        int number = notes.size() + 1;
        BigDecimal products = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        JSONArray items = nota.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            products = products.add(new BigDecimal(items.getJSONObject(i).getString("valor_bruto")));
            discount = discount.add(new BigDecimal(items.getJSONObject(i).optString("valor_desconto", "0")));
        }
        nota.put("numero", String.valueOf(number)).put("serie", "1")
                .put("nome_emitente", "Padaria Exemplo Ltda").put("inscricao_estadual_emitente", "111222333444")
                .put("logradouro_emitente", "Rua Augusta").put("numero_emitente", "100").put("bairro_emitente", "Consolação")
                .put("municipio_emitente", "São Paulo").put("uf_emitente", "SP").put("cep_emitente", "01305000")
                .put("valor_produtos", products).put("valor_desconto", discount).put("valor_total", products.subtract(discount))
                .put("valor_total_tributos", BigDecimal.ZERO).put("informacoes_adicionais_contribuinte", "Obrigado pela preferência");
        // cUF, AAMM, CNPJ, model 65, series, number, emission type, code, then the mod-11 digit
        String key = String.format("352403%s65001%09d1%08d", nota.getString("cnpj_emitente"), number, number * 7);
        key += checkDigit(key);
        OffsetDateTime now = OffsetDateTime.now();
        return new JSONObject().put("cnpj_emitente", nota.getString("cnpj_emitente")).put("ref", ref)
                .put("status", "autorizado").put("status_sefaz", "100").put("mensagem_sefaz", "Autorizado o uso da NF-e")
                .put("chave_nfe", "NFe" + key).put("numero", String.valueOf(number)).put("serie", "1")
                .put("qrcode_url", "https://www.homologacao.nfce.fazenda.sp.gov.br/qrcode?p=" + key)
                .put("requisicao_nota_fiscal", nota)
                .put("protocolo_nota_fiscal", new JSONObject().put("chave_acesso", key)
                        .put("numero_protocolo", "13523" + String.format("%010d", number))
                        .put("data_recebimento", now.toString()).put("status", "100").put("motivo", "Autorizado o uso da NF-e"));
    }
}
