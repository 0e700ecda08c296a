package com.alnolix.pclservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alnolix.pclutilities.PclUtilities;
import com.ru.ingenico.android.arcus2.OnTransactionStateListener;
import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.ResponseCode;
import com.ru.ingenico.android.arcus2.Transaction;
import com.ru.ingenico.android.arcus2.internal.protocol.pclextended.PclExtended;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import ru.evvitra.standin.libs.Await;
import ru.evvitra.standin.libs.PclTerminal;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PclServiceBridgeTest {

    @Test
    public void bridgeCarriesCommandsBetweenTheLocalPortAndTheSerialLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File store = new File(app.getCacheDir(), "terminal");
        try (PclTerminal terminal = new PclTerminal(0x01020304L, 0x0A0B0C0DL, "00000001", 100_00, store)) {
            new PclUtilities(app, app.getPackageName(), "pairing_addr.txt").activateUsbCompanion(terminal.getSerialPortName());
            ServiceController<PclService> controller = Robolectric.buildService(PclService.class).create();
            PclService service = ((PclService.LocalBinder) controller.get().onBind(new Intent(app, PclService.class)
                    .putExtra("PACKAGE_NAME", app.getPackageName()).putExtra("FILE_NAME", "pairing_addr.txt"))).getService();
            try {
                byte[] status = new byte[1];
                Await.until(() -> service.serverStatus(status) && (status[0] & 0x10) != 0, 10000);

                // A local client on the PCL port reaches the terminal through the link.
                try (Socket client = new Socket(InetAddress.getLoopbackAddress(), PclService.PCL_PORT)) {
                    ByteArrayOutputStream frame = new ByteArrayOutputStream();
                    new DataOutputStream(frame).writeUTF("getFullSerialNumber");
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    out.writeInt(frame.size());
                    out.write(frame.toByteArray());
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    byte[] reply = new byte[in.readInt()];
                    in.readFully(reply);
                    assertEquals(0, reply[0]);
                    assertEquals("16909060", new String(reply, 5, reply.length - 5, StandardCharsets.US_ASCII));
                }

                byte[] serial = new byte[4];
                byte[] product = new byte[4];
                Await.until(() -> service.getTerminalInfo(serial, product), 5000);
                assertArrayEquals(new byte[]{4, 3, 2, 1}, serial);
                assertArrayEquals(new byte[]{0x0D, 0x0C, 0x0B, 0x0A}, product);

                // The extended protocol runs its TLV request through the same bridge.
                PclExtended pclExtended = new PclExtended();
                pclExtended.attachPclService(service);
                assertTrue(pclExtended.isConnected());
                List<Transaction> results = new ArrayList<>();
                pclExtended.setOnTransactionStateListener(new OnTransactionStateListener() {
                    @Override
                    public void onTransactionStarted() {
                    }

                    @Override
                    public void onTransactionStatusChanged(String status) {
                    }

                    @Override
                    public void onTransactionFinished(Transaction transaction) {
                        results.add(transaction);
                    }

                    @Override
                    public void onTransactionInterrupted() {
                    }
                });
                Transaction purchase = new Transaction(Operation.PURCHASE);
                purchase.setCurrency(Currency.getInstance("RUB"));
                purchase.setAmount("60.00");
                assertTrue(pclExtended.doTransaction(service, purchase));
                Await.until(() -> results.size() == 1, 10000);
                assertEquals(ResponseCode.SUCCESS, results.get(0).getResponseCode());
                assertEquals("60.00", results.get(0).getAmount());

                purchase.setAmount("60.00");
                assertTrue(pclExtended.doTransaction(service, purchase));
                Await.until(() -> results.size() == 2, 10000);
                assertEquals(ResponseCode.INVALID_AMOUNT, results.get(1).getResponseCode());
                assertEquals(538124321, results.get(1).getExtraData().getInt("protocol_response_code"));
            } finally {
                controller.destroy();
            }
        }
    }
}
