// Stand-in for the card-reader vendor's REST endpoint that SumupUtils.makeRefund posts to
// (POST https://<host>/v0.1/me/refund/{transaction code}). Listens on 127.0.0.1 and is reached as an
// HTTP proxy: a CONNECT to the named host is answered here with TLS under a self-signed certificate
// made for that host at start. Keeps the refunds it receives.
package ru.evvitra.standin.pay;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import ru.evvitra.standin.net.SelfSignedTls;

/**
 * A refund needs "Authorization: Bearer token" (else 401) and is made once per transaction code:
 * the first answers 204 and is kept with its token, a repeated one answers 409. Other paths answer
 * 404.
 */
public class SumupRefundServer implements Closeable {
    private final String host;
    private final ServerSocket server;
    private final SSLContext tls;
    private final X509Certificate certificate;
    /** Transaction code to the access token it was refunded with. */
    private final Map<String, String> refunds = new ConcurrentHashMap<>();

    public SumupRefundServer(String host) throws Exception {
        this.host = host;
        final KeyStore identity = SelfSignedTls.identity(host);
        certificate = (X509Certificate) identity.getCertificate(SelfSignedTls.ALIAS);
        tls = SelfSignedTls.serverContext(identity);

        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        final Thread accept = new Thread(this::accept, "refund-server");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * The proxy address through which the host is reached.
     */
    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getLocalPort());
    }

    /**
     * The certificate the host presents, for the client's trust store.
     */
    public X509Certificate getCertificate() {
        return certificate;
    }

    /**
     * The access token the transaction was refunded with, or null if it was not refunded.
     */
    public String getRefundToken(String transactionCode) {
        return refunds.get(transactionCode);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                final Thread t = new Thread(() -> serve(socket), "refund-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket plain) {
        try (Socket ignored = plain) {
            plain.setSoTimeout(20_000);
            final InputStream in = new BufferedInputStream(plain.getInputStream());
            final String[] connect = readLine(in).split(" ");
            readHeaders(in);
            if (connect.length < 2 || !"CONNECT".equals(connect[0]) || !connect[1].equals(host + ":443")) {
                plain.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            plain.getOutputStream().flush();
            try (SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket(plain, host, 443, true)) {
                socket.setUseClientMode(false);
                final InputStream tlsIn = new BufferedInputStream(socket.getInputStream());
                final OutputStream out = socket.getOutputStream();
                String line;
                // One request after another on the kept-alive connection, until the client closes.
                while (!(line = readLine(tlsIn)).isEmpty()) {
                    final String[] request = line.split(" ");
                    final Map<String, String> headers = readHeaders(tlsIn);
                    final int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
                    tlsIn.readNBytes(length);
                    final int status = refund(request[0], request.length > 1 ? request[1] : "", headers.get("authorization"));
                    out.write(String.format(Locale.ROOT, "HTTP/1.1 %d %s\r\nContent-Length: 0\r\n\r\n", status,
                            status == 204 ? "No Content" : "Error").getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
            }
        } catch (IOException e) {
            // The client went away; nothing is kept of an unfinished request.
        }
    }

    private int refund(String method, String path, String authorization) {
        final String prefix = "/v0.1/me/refund/";
        if (!"POST".equals(method) || !path.startsWith(prefix) || path.length() == prefix.length()) {
            return 404;
        }
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() == 7) {
            return 401;
        }
        return refunds.putIfAbsent(path.substring(prefix.length()), authorization.substring(7)) == null ? 204 : 409;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        final Map<String, String> headers = new HashMap<>();
        String line;
        while (!(line = readLine(in)).isEmpty()) {
            final int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    /**
     * One CRLF-ended line; empty at the end of the stream.
     */
    private static String readLine(InputStream in) throws IOException {
        final ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.US_ASCII);
    }

    @Override
    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }
}
