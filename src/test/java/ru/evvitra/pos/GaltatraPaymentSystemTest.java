package ru.evvitra.pos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment;
import ru.evvitra.standin.libs.GaltatraTerminal;
import ru.galtatra.connector.posgui.PosGUI;
import standin.backend.BackendServer;

/**
 * A Galtatra (SA protocol) terminal as the cashier uses it from the start: the terminal asks to
 * confirm each card operation in its own dialog over the app's screens, and the day close brings
 * the terminal's totals. Screens are saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w1024dp-h640dp-land-mdpi")
public class GaltatraPaymentSystemTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = SaleScreensTest.freshStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardPaymentAndItsReturnAreConfirmedOnTheTerminalDialogAndTheDayCloseTotalsThem() throws Exception {
        try (GaltatraTerminal terminal = new GaltatraTerminal("12345678", 500_00)) {
            Device device = new Device();
            device.setId("galtatra-1");
            device.setType(DeviceType.TERMINAL);
            device.setDeviceDriverInfo(DeviceDriverInfo.TERMINAL_GALTATRA);
            device.setSettingsJson("{\"connectionType\":\"TCP\",\"ip\":\"127.0.0.1\",\"port\":" + terminal.getPort()
                    + ",\"terminalId\":\"12345678\",\"currencyCode\":\"643\"}");
            App.INSTANCE.getComponent().deviceRepository().insert(device).blockingAwait();
            App.INSTANCE.getComponent().paymentSystemFactory().reset();
            AppDriver d = new AppDriver("galtatra");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");

            d.click(SaleScreensTest.sellLatte(d, main), R.id.pay_card_button);
            confirm(d, main, "Списать 180.00 руб.?");
            d.waitUntil("paid by card", () -> slip(DocType.SALE, "ОПЛАТА"));

            ScreensDriver.open(d, main, NavigationItem.JOURNAL);
            RecyclerView receipts = ScreensDriver.rows(d, SaleScreensTest.part(d, main, ReceiptsListFragment.class).getView().findViewById(R.id.list), 1);
            SaleScreensTest.tap(d, receipts, "Продажа");
            View card = SaleScreensTest.part(d, main, JournalCheckFragment.class).getView();
            d.waitUntil("receipt shown", () -> AppDriver.text(card, R.id.total_price).equals("180,00"));
            SaleScreensTest.later(d);
            d.click(card, R.id.revert_button);
            confirm(d, main, "Вернуть 180.00 руб.?");
            // A return in the sale's shift voids the sale.
            d.waitUntil("returned to the card", () -> slip(DocType.RETURN, "ОТМЕНА"));

            ScreensDriver.open(d, main, NavigationItem.SHIFT);
            SaleScreensTest.menu(d, SaleScreensTest.part(d, main, ShiftActionFragment.class).getView(), R.id.terminal_finalize_day);
            d.waitUntil("terminal day closed with its totals", () -> slip(DocType.TERMINAL_FINALIZE_DAY,
                    "ОПЛАТА: 1 на 180.00 руб.\nВОЗВРАТ: 1 на 180.00 руб.\nИТОГО: 0.00 руб."));
        }
    }

    /** The terminal's question in its dialog over the app's screens; the cashier taps OK. */
    private static void confirm(AppDriver d, MainActivity main, String question) {
        AlertDialog dialog = (AlertDialog) d.sheet(main, PosGUI.class).getDialog();
        d.shot(dialog, "terminal-dialog");
        String shown = String.valueOf(shadowOf(dialog).getMessage());
        assertTrue(shown, shown.contains(question));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
    }

    /** A saved document of the type whose payment carries the terminal's slip with this text. */
    private static boolean slip(DocType type, String text) {
        return SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == type
                && r.getPayments().stream().anyMatch(p -> p.getBankSleepOnePiece() != null && p.getBankSleepOnePiece().contains(text)));
    }
}
