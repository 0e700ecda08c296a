/*
 * Stand-in for the Centrifugo real-time server (cf.<api host>) that AppCentrifugaService connects
 * to. A small working pub/sub server on 127.0.0.1: each connection sends a connect command with a
 * token, subscribes to channels and publishes to them; every publication goes to each connection
 * subscribed to the channel (the publisher too, as the real server does).
 *
 * Wire: one JSON object a line. Commands {"id":n,"connect":{"token":t}},
 * {"id":n,"subscribe":{"channel":c}}, {"id":n,"publish":{"channel":c,"data":base64}}; replies
 * {"id":n,"connect":{"client":id}} / {"id":n,"subscribe":{}} / {"id":n,"publish":{}} or
 * {"id":n,"error":{"code":..,"message":..}}; pushes {"push":{"channel":c,"data":base64}}.
 *
 * The host it serves is announced under the system property "centrifuge.address.<host>"
 * (127.0.0.1:port), which the client library stand-in reads the way a hosts entry is read.
 */
package standin.centrifugo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CentrifugoServer implements AutoCloseable {

    private final String host;
    private final ServerSocket server;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final Map<String, Set<Conn>> channels = new ConcurrentHashMap<>();

    private CentrifugoServer(String host) throws IOException {
        this.host = host;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("centrifuge.address." + host, "127.0.0.1:" + server.getLocalPort());
        Thread accept = new Thread(this::acceptLoop, "centrifugo-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Serves the given host name (e.g. "cf.127.0.0.1") on a free loopback port. */
    public static CentrifugoServer start(String host) throws IOException {
        return new CentrifugoServer(host);
    }

    /** How many connections are subscribed to the channel now. */
    public int subscribers(String channel) {
        Set<Conn> subs = channels.get(channel);
        return subs == null ? 0 : subs.size();
    }

    @Override
    public void close() {
        System.clearProperty("centrifuge.address." + host);
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Conn c : conns) {
            c.close();
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Conn c = new Conn(server.accept());
                conns.add(c);
                Thread t = new Thread(c::readLoop, "centrifugo-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private final class Conn {
        final Socket socket;
        final Writer out;
        volatile String clientId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        void readLoop() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    handle(JsonParser.parseString(line).getAsJsonObject());
                }
            } catch (Exception ignored) {
                // connection gone
            } finally {
                close();
            }
        }

        void handle(JsonObject cmd) {
            JsonObject reply = new JsonObject();
            reply.add("id", cmd.get("id"));
            if (cmd.has("connect")) {
                JsonObject c = cmd.getAsJsonObject("connect");
                if (!c.has("token") || c.get("token").isJsonNull() || c.get("token").getAsString().isEmpty()) {
                    send(error(reply, 101, "unauthorized"));
                    close();
                    return;
                }
                clientId = UUID.randomUUID().toString();
                JsonObject res = new JsonObject();
                res.addProperty("client", clientId);
                reply.add("connect", res);
            } else if (clientId == null) {
                send(error(reply, 101, "unauthorized"));
                return;
            } else if (cmd.has("subscribe")) {
                String channel = cmd.getAsJsonObject("subscribe").get("channel").getAsString();
                channels.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(this);
                reply.add("subscribe", new JsonObject());
            } else if (cmd.has("publish")) {
                JsonObject p = cmd.getAsJsonObject("publish");
                JsonObject push = new JsonObject();
                push.add("push", p.deepCopy());
                Set<Conn> subs = channels.get(p.get("channel").getAsString());
                if (subs != null) {
                    for (Conn c : subs) {
                        c.send(push);
                    }
                }
                reply.add("publish", new JsonObject());
            } else {
                error(reply, 100, "unknown command");
            }
            send(reply);
        }

        JsonObject error(JsonObject reply, int code, String message) {
            JsonObject e = new JsonObject();
            e.addProperty("code", code);
            e.addProperty("message", message);
            reply.add("error", e);
            return reply;
        }

        synchronized void send(JsonObject frame) {
            try {
                out.write(frame.toString());
                out.write('\n');
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            conns.remove(this);
            for (Set<Conn> subs : channels.values()) {
                subs.remove(this);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
