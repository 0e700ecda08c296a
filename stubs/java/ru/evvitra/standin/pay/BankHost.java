// Stand-in for the acquiring bank's host that a card terminal reaches through the cash register's
// network (the UPOS host-connection relay). Listens on 127.0.0.1.
package ru.evvitra.standin.pay;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One text line per request: "PUR amount", "REF amount rrn" or "SET". The answer line is "00 rrn"
 * when approved, otherwise the decline code (521 when the card lacks funds, 4118 for an unknown
 * original). Amounts are in kopecks.
 */
public class BankHost implements Closeable {
    private final ServerSocket server;
    private final Map<String, Long> purchases = new HashMap<>();
    private long balance;
    private long nextRrn = 700000000001L;

    public BankHost(long cardBalance) throws IOException {
        this.balance = cardBalance;
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "bank-host");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                final BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                final String request = in.readLine();
                final OutputStream out = s.getOutputStream();
                out.write((answer(request == null ? "" : request) + "\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized String answer(String request) {
        final String[] p = request.trim().split(" ");
        switch (p[0]) {
            case "PUR": {
                final long amount = Long.parseLong(p[1]);
                if (amount <= 0 || amount > balance) return "521";
                balance -= amount;
                final String rrn = String.valueOf(nextRrn++);
                purchases.put(rrn, amount);
                return "00 " + rrn;
            }
            case "REF": {
                final long amount = Long.parseLong(p[1]);
                final Long paid = purchases.get(p[2]);
                if (paid == null || amount > paid) return "4118";
                purchases.put(p[2], paid - amount);
                balance += amount;
                return "00 " + nextRrn++;
            }
            case "SET":
                purchases.clear();
                return "00 " + nextRrn++;
            default:
                return "101";
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
