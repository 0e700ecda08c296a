/*
 * One-shot thread that connects, sends its message string once as a single datagram to the group
 * address and port, and then closes the socket. It has no loop and never reads the running flag.
 */
package ru.evvitra.pos.ui.tv.board.utils;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.InetAddress;

import timber.log.Timber;

public class MulticastSenderThread extends MulticastThread {

    private String messageToSend;

    public MulticastSenderThread(Context context, String multicastIP, int multicastPort, String message) {
        super(context, multicastIP, multicastPort);
        this.messageToSend = message;
    }

    @Override
    public void run() {
        connect();

        try {
            byte[] buffer = messageToSend.getBytes();
            DatagramPacket packet_out = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(multicastIP), multicastPort);
            // If connect failed, the socket is null, so this line throws and the catch only logs
            // it; the message is not sent again.
            multicastSocket.send(packet_out);
            multicastSocket.close();
        } catch (Exception e) {
            Timber.e(e);
            if (multicastSocket != null) {
                multicastSocket.close();
            }
        }
    }
}
