/*
 * Background loop that receives text datagrams from the multicast group and hands each one to the
 * Listener. Datagrams sent from this device's own address are skipped. When no socket exists it
 * retries connecting every few seconds, and it closes the socket once stopRunning ends the loop.
 */
package ru.evvitra.pos.ui.tv.board.utils;

import android.content.Context;

import java.net.DatagramPacket;

public class MulticastListenerThread extends MulticastThread {

    public static final int CONNECT_TIMEOUT = 5000;

    public interface Listener {
        void onMessage(String data);
    }

    private final Listener listener;

    public MulticastListenerThread(Context context, String multicastIP, int multicastPort, Listener listener) {
        super(context, multicastIP, multicastPort);
        this.listener = listener;
    }

    @Override
    public void run() {
        DatagramPacket packet_in = new DatagramPacket(new byte[512], 512);

        while (running.get()) {
            // A fresh 1024-byte buffer on each pass also resets the packet length, which receive
            // shrinks to the size of the last datagram.
            packet_in.setData(new byte[1024]);
            connect();

            try {
                if (multicastSocket == null) {
                    sleep(CONNECT_TIMEOUT);
                    continue;
                }

                // Gives up after SO_TIMEOUT, and the catch below just loops, so the running flag
                // is checked again about once a second.
                multicastSocket.receive(packet_in);
            } catch (Exception e) {
                continue;
            }

            if (packet_in.getAddress().equals(inetAddress)) {
                continue;
            }

            // The whole buffer is decoded, and trim strips the unused trailing zero bytes together
            // with any surrounding whitespace.
            listener.onMessage(new String(packet_in.getData()).trim());
        }

        if (multicastSocket != null) {
            multicastSocket.close();
            multicastSocket = null;
        }
    }
}
