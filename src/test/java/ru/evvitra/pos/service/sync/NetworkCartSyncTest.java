package ru.evvitra.pos.service.sync;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;

import java.io.DataInputStream;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkCartSyncTest {

    private BackendServer server;
    private DatagramSocket pings;
    private ServerSocket display;
    private volatile boolean announcing = true;

    @After
    public void tearDown() throws Exception {
        announcing = false;
        pings.close();
        display.close();
        server.stop();
        System.clearProperty("near.broadcast.address");
        System.clearProperty("near.discovery.port");
        System.clearProperty("near.connect.port");
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * A till whose store lists a client display finds it on the LAN (loopback here) and sends it
     * the sale cart; the display is played by this test the way the Near library speaks: UDP
     * announcements, then the payload over TCP.
     */
    @Test
    public void saleCartIsMirroredToTheClientDisplay() throws Exception {
        pings = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        display = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        int discoveryPort;
        try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            discoveryPort = free.getLocalPort();
        }
        System.setProperty("near.broadcast.address", "127.0.0.1");
        System.setProperty("near.discovery.port", String.valueOf(discoveryPort));
        System.setProperty("near.connect.port", String.valueOf(display.getLocalPort()));
        Queue<String> shown = new ConcurrentLinkedQueue<>();
        Thread displayThread = new Thread(() -> {
            byte[] ping = "NEAR\nclient-1\nstoreId=wh-1".getBytes(StandardCharsets.UTF_8);
            try {
                while (announcing) {
                    pings.send(new DatagramPacket(ping, ping.length, InetAddress.getLoopbackAddress(), discoveryPort));
                    Thread.sleep(200);
                }
            } catch (Exception ignored) {
                // closed at the end of the test
            }
        });
        displayThread.setDaemon(true);
        displayThread.start();
        Thread receiver = new Thread(() -> {
            try (Socket s = display.accept(); DataInputStream in = new DataInputStream(s.getInputStream())) {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                shown.add(new String(bytes, StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // closed at the end of the test
            }
        });
        receiver.setDaemon(true);
        receiver.start();

        server = ServiceTests.linkedServer("1234");
        JsonArray screens = new JsonArray();
        screens.add("client-1");
        server.state().getAsJsonObject("organization").add("client_screens", screens);
        ServiceTests.syncAndOpenSession();
        ApplicationComponent c = ServiceTests.component();
        KassaService kassa = c.kassaService();
        kassa.setDocType(DocType.SALE).blockingAwait();
        kassa.putItemToCart(ServiceTests.itemId("101"), BigDecimal.ONE, true, AddToCartParams.empty()).blockingFirst();

        ServiceTests.waitUntil("cart shown on the display", () -> !shown.isEmpty());
        Cart mirrored = c.gson().fromJson(shown.poll(), Cart.class);
        assertEquals(1, mirrored.positionsMap.size());
        assertEquals("Латте", mirrored.positionsMap.values().iterator().next().getName());
    }
}
