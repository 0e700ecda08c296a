/*
 * Base thread holding the multicast state that the sender and listener share: group address and
 * port, the local address and a running flag. connect opens a socket on the port, ties it to the
 * interface of the device's own address and joins the group. On any failure it leaves
 * multicastSocket null so callers can retry.
 */
package ru.evvitra.pos.ui.tv.board.utils;

import android.content.Context;

import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.evvitra.pos.utils.NetworkUtils;

import timber.log.Timber;

public class MulticastThread extends Thread {

    public static final int SO_TIMEOUT = 1000;

    final AtomicBoolean running = new AtomicBoolean(true);

    final Context context;
    final String multicastIP;
    final int multicastPort;

    MulticastSocket multicastSocket;
    InetAddress inetAddress;

    MulticastThread(Context context, String multicastIP, int multicastPort) {
        this.context = context;
        this.multicastIP = multicastIP;
        this.multicastPort = multicastPort;
    }

    void connect() {
        // Returns at once while a socket exists, so calling connect before every receive is cheap.
        if (multicastSocket != null) return;

        try {
            inetAddress = InetAddress.getByName(NetworkUtils.getIpAddress(context));

            multicastSocket = new MulticastSocket(multicastPort);
            multicastSocket.setNetworkInterface(NetworkInterface.getByInetAddress(inetAddress));
            multicastSocket.joinGroup(InetAddress.getByName(multicastIP));
            // receive blocks at most SO_TIMEOUT (1000 ms), so loops can recheck running, and a TTL
            // of 2 lets datagrams cross at most one router.
            multicastSocket.setSoTimeout(SO_TIMEOUT);
            multicastSocket.setTimeToLive(2);
        } catch (Exception e) {
            Timber.e(e);
            // the socket may not have been created yet
            if (multicastSocket != null) {
                multicastSocket.close();
            }
            multicastSocket = null;
        }
    }

    /**
     * Only sets the flag; a listening loop exits after its current receive or sleep ends, up to
     * about 1 s or 5 s later.
     */
    public void stopRunning() {
        running.set(false);
    }
}
