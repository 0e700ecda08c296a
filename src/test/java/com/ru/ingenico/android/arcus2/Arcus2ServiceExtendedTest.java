package com.ru.ingenico.android.arcus2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.alnolix.pclservice.Fonts;
import com.alnolix.pclservice.IPclServiceCallback;
import com.alnolix.pclservice.PclService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ru.evvitra.standin.libs.Arcus2Terminal;
import ru.evvitra.standin.libs.Await;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Arcus2ServiceExtendedTest {

    private final List<Transaction> finished = new ArrayList<>();
    private final StringBuilder printed = new StringBuilder();

    @Test
    public void purchaseRefundAndCloseDayGoOverTheTcpTransportToTheTerminal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // The Arcus2 port setting, read by the service when it is created.
        Arcus2ServicePreferences.getInstance(app).saveConfiguration(new Configuration.Builder().arcus2Port(port).build());
        PclService pclService = Robolectric.buildService(PclService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, PclService.class),
                new ComponentName(app, PclService.class), pclService.onBind(new Intent(app, PclService.class)));

        ServiceController<Arcus2ServiceExtended> controller =
                Robolectric.buildService(Arcus2ServiceExtended.class).create();
        Arcus2ServiceExtended service =
                ((Arcus2ServiceExtended.Arcus2ExtendedBinder) controller.get().onBind(new Intent(app, Arcus2ServiceExtended.class))).getService();
        AtomicReference<Protocol> connected = new AtomicReference<>();
        service.addOnConnectionStateListener(new OnConnectionStateListener() {
            @Override
            public void onConnected(Protocol protocol) {
                connected.set(protocol);
            }

            @Override
            public void onDisconnected(Protocol protocol) {
            }
        });
        service.addOnTransactionStateListener(new OnTransactionStateListener() {
            @Override
            public void onTransactionStarted() {
            }

            @Override
            public void onTransactionStatusChanged(String status) {
            }

            @Override
            public void onTransactionFinished(Transaction transaction) {
                finished.add(transaction);
            }

            @Override
            public void onTransactionInterrupted() {
            }
        });
        service.addOnPrinterEventListener((OnPrinterEventListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OnPrinterEventListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onPrintText") && args.length == 1) printed.append(args[0]);
                    return method.getReturnType() == int.class ? 0 : null;
                }));

        try (Arcus2Terminal terminal = new Arcus2Terminal(port, "00000001", "SN-2024-17", 150_00)) {
            Await.until(() -> connected.get() != null, 15000);
            // Terminal information learnt from the application info exchange.
            Bundle info = connected.get().getExtras();
            assertEquals(0, info.getInt("ARCUS2_SW_FAMILY"));
            assertEquals("OW", info.getString("ARCUS2_SW_EDITION"));
            assertTrue(service.isTerminalConnected());

            Transaction purchase = run(service, Operation.PURCHASE, "100.00", null);
            assertEquals(ResponseCode.SUCCESS, purchase.getResponseCode());
            assertEquals("100.00", purchase.getAmount());
            assertEquals("00000001", purchase.getTerminalId());
            assertEquals(1, purchase.getReceiptNumber());
            String rrn = purchase.getTransactionReference();
            assertEquals(12, rrn.length());

            Transaction refund = run(service, Operation.REFUND, "40.00", rrn);
            assertEquals(ResponseCode.SUCCESS, refund.getResponseCode());
            assertEquals("40.00", refund.getAmount());

            Transaction declined = run(service, Operation.PURCHASE, "500.00", null);
            assertEquals(ResponseCode.INSUFFICIENT_FUNDS, declined.getResponseCode());
            assertEquals(51, declined.getExtraData().getInt("protocol_response_code"));

            printed.setLength(0);
            Transaction closeDay = run(service, Operation.CLOSE_DAY, null, null);
            assertEquals(ResponseCode.SUCCESS, closeDay.getResponseCode());
            assertTrue(printed.toString(), printed.toString().contains("ОПЛАТЫ 100.00"));
            assertTrue(printed.toString(), printed.toString().contains("ВОЗВРАТЫ 40.00"));
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void aSignatureCaptureRequestReachesTheListenerWithItsTimeoutAndSizes() throws Exception {
        ServiceController<Arcus2ServiceExtended> controller =
                Robolectric.buildService(Arcus2ServiceExtended.class).create();
        List<Object> captured = new ArrayList<>();
        controller.get().addOnPrinterEventListener((OnPrinterEventListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OnPrinterEventListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSignatureCapture")) captured.addAll(Arrays.asList(args));
                    return method.getReturnType() == int.class ? 0 : null;
                }));
        Field field = Arcus2ServiceExtended.class.getDeclaredField("pclCallbackInt");
        field.setAccessible(true);
        try {
            // The terminal asks for a signature 400 high and 1024 long, with 30 s for the customer.
            ((IPclServiceCallback) field.get(controller.get())).shouldDoSignatureCapture(400, 1024, 30, 60, 2048);
            assertEquals(Arrays.<Object>asList(30, 400, Fonts.FONT_SMALL, 1024, 2048), captured);
        } finally {
            controller.destroy();
        }
    }

    private Transaction run(Arcus2ServiceExtended service, Operation operation, String amount, String rrn) throws Exception {
        Transaction transaction = new Transaction(operation);
        transaction.setCurrency(Currency.getInstance("RUB"));
        transaction.setAmount(amount);
        transaction.setTransactionReference(rrn);
        int before = finished.size();
        assertTrue(service.doTransaction(transaction));
        Await.until(() -> finished.size() > before, 10000);
        return finished.get(before);
    }
}
