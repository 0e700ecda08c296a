package ru.galtatra.connector.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReference;

import ru.evvitra.standin.libs.Await;
import ru.evvitra.standin.libs.GaltatraTerminal;
import ru.galtatra.communication.android.Bluetooth;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PosExchangeTest {

    @Test
    public void saleWithCashierConfirmationAndRefusalForAnotherTerminal() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PosExchange.SetParameter(PosExchange.ParameterId.FILE_PATH, activity.getCacheDir());
        PosExchange.SetParameter(PosExchange.ParameterId.RECEIVE_TIMEOUT, 10);
        PosExchange.SetParameter(PosExchange.ParameterId.FRAGMENT_MANAGER, activity.getSupportFragmentManager());

        try (GaltatraTerminal terminal = new GaltatraTerminal("12345678", 500_00)) {
            PosExchange sale = exchange(terminal, "12345678", 150_00);
            AtomicReference<PosExchange.Result> done = handlerResult;
            // The terminal asks the cashier to confirm: the dialog shows its question.
            Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15000);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            String question = String.valueOf(shadowOf(dialog).getMessage());
            assertTrue(question, question.contains("150.00"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Await.until(() -> done.get() != null, 15000);
            assertEquals(PosExchange.Result.DONE, done.get());
            SAParam response = sale.GetResponse();
            assertEquals(Integer.valueOf(1), response.getInteger(SAParam.ID.SAF_TRX_STATUS));
            assertEquals(12, response.getString(SAParam.ID.SAF_RRN).length());
            assertTrue(response.getString(SAParam.ID.SAF_RECEIPT_DATA).contains("150.00"));

            PosExchange refused = exchange(terminal, "87654321", 10_00);
            AtomicReference<PosExchange.Result> refusedDone = handlerResult;
            Await.until(() -> refusedDone.get() != null, 15000);
            assertEquals(PosExchange.Result.DONE, refusedDone.get());
            assertEquals(Integer.valueOf(0), refused.GetResponse().getInteger(SAParam.ID.SAF_TRX_STATUS));
            assertNotNull(refused.GetResponse().getString(SAParam.ID.SAF_ADD_RESPONSE_DATA));
        }
    }

    @Test
    public void cashierDialogStillAnswersAfterTheScreenIsRecreated() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        CashierRequest cashier = new CashierRequest(screen.get().getSupportFragmentManager(), null);
        SAParam response = new SAParam();
        Thread asking = new Thread(() -> cashier.start(question("2^5^Подтверждение^Списать 150.00 руб.?", "30"), response));
        asking.setDaemon(true);
        asking.start();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15000);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();

        // A screen rotation: the dialog is shown again in the new activity, with the same question.
        screen.recreate();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != first
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Списать 150.00 руб.?", String.valueOf(shadowOf(dialog).getMessage()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> !asking.isAlive(), 15000);
        assertEquals("1", response.getString(SAParam.ID.SAF_FORCED_REQUEST));
        assertEquals("0", response.getString(SAParam.ID.SAF_RESULT));
    }

    @Test
    public void cashierDialogThatCannotBeAnsweredIsNotASuccess() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            // Connection refused: the port is closed.
            int closedPort;
            try (ServerSocket closed = new ServerSocket(0)) {
                closedPort = closed.getLocalPort();
            }
            SAParam refused = new SAParam();
            new CashierRequest(null, new InetSocketAddress("127.0.0.1", closedPort)).start(question("2^5^Т^В?", "0"), refused);
            assertEquals("3", refused.getString(SAParam.ID.SAF_RESULT));

            // The server takes the question but sends nothing back before the deadline.
            SAParam unanswered = new SAParam();
            new CashierRequest(null, new InetSocketAddress("127.0.0.1", silent.getLocalPort())).start(question("2^5^Т^В?", "0"), unanswered);
            assertEquals("2", unanswered.getString(SAParam.ID.SAF_RESULT));
        }

        // No server: the dialog cannot be shown while the screen is stopped.
        FragmentActivity stopped = Robolectric.buildActivity(FragmentActivity.class).setup().pause().stop().get();
        SAParam notShown = new SAParam();
        new CashierRequest(stopped.getSupportFragmentManager(), null).start(question("2^5^Т^В?", "0"), notShown);
        assertEquals("3", notShown.getString(SAParam.ID.SAF_RESULT));
    }

    private static SAParam question(String dialog, String timeout) {
        SAParam request = new SAParam();
        request.putInteger(SAParam.ID.SAF_OPER_ID, SAOperation.SAO_FORCED_REQUEST.getValue());
        request.putString(SAParam.ID.SAF_CMD_MODE1, "2");
        request.putString(SAParam.ID.SAF_CARD_TIMEOUT, timeout);
        request.putString(SAParam.ID.SAF_FORCED_REQUEST, dialog);
        return request;
    }

    @Test
    public void bluetoothReachesTheNamedTerminalPastAPairedDeviceWithoutAName() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice unnamed = ShadowBluetoothDevice.newInstance("00:11:22:33:44:01");
        BluetoothDevice terminal = ShadowBluetoothDevice.newInstance("00:11:22:33:44:02");
        shadowOf(terminal).setName("Terminal");
        shadowOf(unnamed).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(terminal).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(unnamed, terminal)));

        Bluetooth bluetooth = Bluetooth.getBluetooth("Terminal");
        bluetooth.init();
        assertTrue(bluetooth.open());
    }

    private AtomicReference<PosExchange.Result> handlerResult;

    private PosExchange exchange(GaltatraTerminal terminal, String terminalId, long amount) {
        SAParam param = new SAParam();
        param.putString(SAParam.ID.SAF_TERMINAL_ID, terminalId);
        param.putString(SAParam.ID.SAF_TRX_CURRENCY_CODE, "643");
        param.putString(SAParam.ID.SAF_TRX_AMOUNT, String.valueOf(amount));
        param.putInteger(SAParam.ID.SAF_OPER_ID, SAOperation.SAO_SALE.getValue());
        AtomicReference<PosExchange.Result> result = new AtomicReference<>();
        handlerResult = result;
        return new PosExchange("127.0.0.1", terminal.getPort(), param, new PosExchange.IAsynHandler() {
            @Override
            public void OnProgress(PosExchange.Progress progress) {
            }

            @Override
            public void OnDone(PosExchange.Result r) {
                result.set(r);
            }
        });
    }
}
