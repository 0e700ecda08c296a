package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.print.PrintTestSupport;
import ru.evvitra.devices.print.escpos.EscPosPrintSettings;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.check.cash.PayCashFragment;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardFragment;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpView;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardPresenter;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardPresenter_MembersInjector;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashFragment;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpView;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashPresenter;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashPresenter_MembersInjector;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment;
import ru.evvitra.pos.ui.journal.slip.BankSlipFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment;
import ru.evvitra.pos.ui.shift.correction.CorrectionFragment;
import ru.evvitra.pos.ui.timesheet.TimeSheetFragment;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeFragment;
import ru.evvitra.standin.pay.UcsTerminal;
import standin.backend.BackendServer;

/**
 * The shift's menu (X report, terminal day close, correction) and the journal's receipt card (copy
 * as a new document, bank slip, reprint after a failed print), reached from the start and the
 * drawer as a cashier reaches them. Screens are saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w1024dp-h640dp-land-mdpi")
public class ShiftJournalScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = SaleScreensTest.freshStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A UCS terminal on loopback, stored as the device settings screen stores it. */
    static UcsTerminal terminal(long balance) throws Exception {
        UcsTerminal terminal = new UcsTerminal(1234567890L, balance);
        Device device = new Device();
        device.setId("ucs-1");
        device.setType(DeviceType.TERMINAL);
        device.setDeviceDriverInfo(DeviceDriverInfo.TERMINAL_UCS);
        device.setSettingsJson("{\"ip\":\"127.0.0.1\",\"port\":" + terminal.getPort() + ",\"terminalId\":1234567890}");
        App.INSTANCE.getComponent().deviceRepository().insert(device).blockingAwait();
        App.INSTANCE.getComponent().paymentSystemFactory().reset();
        return terminal;
    }

    private static boolean saved(DocType type) {
        return SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == type);
    }

    @Test
    public void shiftMenuPrintsAnXReportAndClosesTheTerminalDay() throws Exception {
        try (PrintTestSupport.ByteSink printer = SaleScreensTest.printer(); UcsTerminal ignored = terminal(100_000)) {
            AppDriver d = new AppDriver("shift-menu");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            ScreensDriver.open(d, main, NavigationItem.SHIFT);
            View actions = SaleScreensTest.part(d, main, ShiftActionFragment.class).getView();
            SaleScreensTest.menu(d, actions, R.id.x_report);
            d.waitUntil("X report printed", () -> saved(DocType.X_REPORT) && SaleScreensTest.printed(printer) == 1);
            SaleScreensTest.menu(d, actions, R.id.terminal_finalize_day);
            d.waitUntil("terminal day closed", () -> SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.TERMINAL_FINALIZE_DAY
                    && r.getPayments().stream().anyMatch(p -> p.getBankSleepOnePiece() != null && p.getBankSleepOnePiece().contains("ИТОГИ ДНЯ"))));
        }
    }

    /** Picks the item of a drop-down field as a tap on its row of the pop-up list does. */
    private static void pick(AppDriver d, View screen, int id, int index) {
        AutoCompleteTextView field = screen.findViewById(id);
        ListView rows = new ListView(field.getContext());
        rows.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(rows, null, index, index);
        d.idle();
    }

    @Test
    public void correctionReceiptWithoutFfd12IsSavedWithItsSum() {
        AppDriver d = new AppDriver("correction");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.SHIFT);
        SaleScreensTest.menu(d, SaleScreensTest.part(d, main, ShiftActionFragment.class).getView(), R.id.correction);
        CorrectionFragment correction = d.sheet(main, CorrectionFragment.class);
        View form = correction.getView();
        ((android.widget.CheckBox) form.findViewById(R.id.use_ffd_12)).setChecked(false);
        d.idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.total_price_bound).getVisibility());
        pick(d, form, R.id.correction_type_view, 0);
        pick(d, form, R.id.correction_self_type_view, 0);
        pick(d, form, R.id.payment_type_view, 0);
        ((android.widget.EditText) form.findViewById(R.id.doc_number)).setText("17");
        ((android.widget.EditText) form.findViewById(R.id.total_price)).setText("250");
        d.shot(correction.getDialog(), "correction");
        d.click(form, R.id.button_accept);
        d.waitUntil("correction saved", () -> SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SELL_CORRECTION
                && r.getTotalPrice().compareTo(java.math.BigDecimal.valueOf(250)) == 0));
    }

    /** Pays a latte in cash and opens its card in the journal. */
    private static View journalCard(AppDriver d, MainActivity main, Runnable pay) {
        pay.run();
        ScreensDriver.open(d, main, NavigationItem.JOURNAL);
        RecyclerView receipts = ScreensDriver.rows(d, SaleScreensTest.part(d, main, ReceiptsListFragment.class).getView().findViewById(R.id.list), 1);
        SaleScreensTest.tap(d, receipts, "Продажа");
        View card = SaleScreensTest.part(d, main, JournalCheckFragment.class).getView();
        d.waitUntil("receipt shown", () -> AppDriver.text(card, R.id.total_price).equals("180,00"));
        return card;
    }

    private static void payCash(AppDriver d, MainActivity main) {
        d.click(SaleScreensTest.sellLatte(d, main), R.id.pay_cash_button);
        d.click(d.sheet(main, PayCashFragment.class).getView(), R.id.button_accept);
        d.waitUntil("sale saved", () -> saved(DocType.SALE));
    }

    @Test
    public void journalCopiesAReceiptAsANewReturn() {
        AppDriver d = new AppDriver("copy");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View card = journalCard(d, main, () -> payCash(d, main));
        SaleScreensTest.menu(d, card, R.id.create_receipt_copy_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        d.shot(dialog, "copy-dialog");
        android.widget.Spinner spinner = findSpinner(dialog.getWindow().getDecorView());
        spinner.setSelection(DocType.COPIED_DOC_TYPES.indexOf(DocType.RETURN));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
        d.waitUntil("return document with the latte", () -> App.INSTANCE.getComponent().kassaService().getCurrentDocType() == DocType.RETURN
                && App.INSTANCE.getComponent().kassaService().getCartByType(DocType.RETURN).getPositionsList().stream().anyMatch(p -> p.getName().equals("Латте")));
        View check = SaleScreensTest.part(d, main, CheckFragment.class).getView();
        ScreensDriver.rows(d, check.findViewById(R.id.list), 1);
        d.shot(main, "return-check");
    }

    /** A receipt with the latte in two positions is copied with both lattes. */
    @Test
    public void journalCopyAddsTheQuantitiesOfOneProductInTwoPositions() {
        AppDriver d = new AppDriver("copy-two");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View card = journalCard(d, main, () -> {
            payCash(d, main);
            d.waitUntil("sale received", () -> server.state().getAsJsonArray("receipts").size() == 1);
            Receipt sale = SaleScreensTest.receipts().stream().filter(r -> r.getDocumentType() == DocType.SALE).findFirst().get();
            sale.getPositions().add(sale.getPositions().get(0).toBuilder().uuid(java.util.UUID.randomUUID().toString()).build());
            App.INSTANCE.getComponent().receiptRepository().update(sale).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        });
        SaleScreensTest.menu(d, card, R.id.create_receipt_copy_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findSpinner(dialog.getWindow().getDecorView()).setSelection(DocType.COPIED_DOC_TYPES.indexOf(DocType.RETURN));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
        d.waitUntil("return document with two lattes", () -> App.INSTANCE.getComponent().kassaService().getCurrentDocType() == DocType.RETURN
                && App.INSTANCE.getComponent().kassaService().getCartByType(DocType.RETURN).getPositionsList().stream()
                        .anyMatch(p -> p.getName().equals("Латте") && p.getQuantity().compareTo(java.math.BigDecimal.valueOf(2)) == 0));
    }

    /** A sale, then its return from the journal: the server's stock of the latte is back where it was. */
    @Test
    public void journalRevertBringsTheGoodsBackToStock() {
        AppDriver d = new AppDriver("revert");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View card = journalCard(d, main, () -> payCash(d, main));
        d.waitUntil("sale received", () -> server.state().getAsJsonArray("receipts").size() == 1);
        assertEquals(39, server.state().getAsJsonObject("remainders").get("101").getAsDouble(), 0);
        SaleScreensTest.later(d);
        d.click(card, R.id.revert_button);
        d.waitUntil("return received", () -> server.json("receipts").contains("\"documentType\":\"RETURN\""));
        assertEquals(40, server.state().getAsJsonObject("remainders").get("101").getAsDouble(), 0);
    }

    private static android.widget.Spinner findSpinner(View view) {
        if (view instanceof android.widget.Spinner) return (android.widget.Spinner) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Spinner found = findSpinner(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void journalShowsTheBankSlipOfACardPayment() throws Exception {
        try (UcsTerminal ignored = terminal(100_000)) {
            AppDriver d = new AppDriver("slip");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            View card = journalCard(d, main, () -> {
                d.click(SaleScreensTest.sellLatte(d, main), R.id.pay_card_button);
                d.waitUntil("paid by card", () -> SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SALE
                        && r.getPayments().stream().anyMatch(p -> p.getBankSleepOnePiece() != null)));
            });
            d.waitUntil("slip button", () -> card.findViewById(R.id.show_bank_slip_button).getVisibility() == View.VISIBLE);
            d.click(card, R.id.show_bank_slip_button);
            BankSlipFragment slip = d.sheet(main, BankSlipFragment.class);
            assertTrue(AppDriver.text(slip.getView(), R.id.slip_text_view).contains("RRN"));
            d.shot(slip.getDialog(), "slip");
        }
    }

    @Test
    public void failedPrintIsShownInTheJournalAndPrintedAgain() throws Exception {
        // A printer whose port answers nobody until the paper is in, so to speak: the first print fails.
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        String settings = new com.google.gson.Gson().toJson(EscPosPrintSettings.createTcp(App.INSTANCE, "127.0.0.1", port));
        App.INSTANCE.getComponent().deviceRepository()
                .insert(PrintTestSupport.device(DeviceDriverInfo.PRINTER_ESC_POS, settings, false)).blockingAwait();
        AppDriver d = new AppDriver("reprint");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        d.click(SaleScreensTest.sellLatte(d, main), R.id.pay_cash_button);
        d.click(d.sheet(main, PayCashFragment.class).getView(), R.id.button_accept);
        ScreensDriver.open(d, main, NavigationItem.JOURNAL);
        View journal = SaleScreensTest.part(d, main, ReceiptsListFragment.class).getView();
        d.waitUntil("print error shown", () -> journal.findViewById(R.id.printing_error_bound).getVisibility() == View.VISIBLE);
        d.shot(main, "print-error");
        try (PrintTestSupport.ByteSink printer = new PrintTestSupport.ByteSink(port)) {
            d.click(journal, R.id.repeat_print_button);
            byte[] latte = "Латте".getBytes("IBM866");
            d.waitUntil("printed again", () -> printer.jobs().stream().anyMatch(job -> PrintTestSupport.contains(job, latte)));
        }
        d.waitUntil("error gone", () -> journal.findViewById(R.id.printing_error_bound).getVisibility() != View.VISIBLE);
    }

    /**
     * Today's plan gives an employee her hours from 08:00 to 20:00; with a step more the time
     * sheet is saved, shows the same when opened again, and the shift closes with it.
     */
    @Test
    public void timeSheetSavedIsOpenedAgainAndTheShiftClosesWithIt() {
        server.state().getAsJsonArray("timesheet").add(com.google.gson.JsonParser.parseString(
                "{'id':'ts-1','staff_id':'staff-1','plan':{'details':[{'time':720,'start':'08:00','end':'20:00'}]}}".replace('\'', '"')));
        AppDriver d = new AppDriver("timesheet-close");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.TIME_SHEET);
        View screen = d.screen(main, TimeSheetFragment.class).getView();
        RecyclerView sheet = ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
        sheet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_hours_button).performClick();
        d.waitUntil("a step of 15 minutes more", () -> AppDriver.containsText(sheet, "20:15"));
        d.click(screen, R.id.button_accept);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
        assertEquals("Табель сохранён", ShadowToast.getTextOfLatestToast());

        ScreensDriver.open(d, main, NavigationItem.SHIFT);
        ScreensDriver.open(d, main, NavigationItem.TIME_SHEET);
        View again = ScreensDriver.rows(d, d.screen(main, TimeSheetFragment.class).getView().findViewById(R.id.list), 1);
        assertTrue(AppDriver.containsText(again, "08:00") && AppDriver.containsText(again, "20:15"));

        ScreensDriver.open(d, main, NavigationItem.SHIFT);
        d.click(SaleScreensTest.part(d, main, ShiftActionFragment.class).getView(), R.id.close_shift_button);
        ShiftConfirmFragment check = d.sheet(main, ShiftConfirmFragment.class);
        String close = main.getString(R.string.close_shift_action);
        d.waitUntil("close offered", () -> close.contentEquals(((TextView) check.getView().findViewById(R.id.accept_button)).getText()));
        d.click(check.getView(), R.id.accept_button);
        d.click(d.sheet(main, CheckBalanceCashFragment.class).getView(), R.id.button_accept);
        d.click(d.sheet(main, CheckBalanceCardFragment.class).getView(), R.id.button_accept);
        d.waitUntil("shift closed with the time sheet", () -> server.json("receipts").contains("\"timeEnd\":\"20:15"));
    }

    /** An object of the interface type whose every call goes to answer, with its name and arguments. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(m.getName(), a));
    }

    /**
     * The balance check fails (a previous receipt is still being processed): the card sheet, and
     * the cash sheet with a terminal, stay open and show why, instead of closing as if done.
     */
    @Test
    public void failedBalanceCheckKeepsTheSheetOpenAndShowsWhy() {
        KassaService busy = proxy(KassaService.class, (m, a) -> Completable.error(new IllegalStateException("Предыдущий чек ещё обрабатывается")));
        List<String> calls = new ArrayList<>();
        BiFunction<String, Object[], Object> view = (m, a) -> {
            calls.add(m + (a == null ? "" : Arrays.asList(a)));
            return null;
        };

        CheckBalanceCardPresenter<CheckBalanceCardMvpView> card = new CheckBalanceCardPresenter<>(new CompositeDisposable());
        CheckBalanceCardPresenter_MembersInjector.injectKassaService(card, busy);
        card.onAttach(proxy(CheckBalanceCardMvpView.class, view));
        card.onButtonAcceptClick();

        CheckBalanceCashPresenter<CheckBalanceCashMvpView> cash = new CheckBalanceCashPresenter<>(new CompositeDisposable());
        CheckBalanceCashPresenter_MembersInjector.injectKassaService(cash, busy);
        CheckBalanceCashPresenter_MembersInjector.injectPaymentSystemFactory(cash, proxy(PaymentSystemFactory.class, (m, a) -> true));
        cash.onAttach(proxy(CheckBalanceCashMvpView.class, view));
        cash.onButtonAcceptClick();

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("showMessage[Предыдущий чек ещё обрабатывается]", "showMessage[Предыдущий чек ещё обрабатывается]"), calls);
    }

    /**
     * On a device three hours east of UTC, at 10:00 there, the cashier sets today's 08:00–08:30:
     * the time sheet shows half an hour, not a day and a half hour.
     */
    @Test
    public void timeSheetCountsTheHoursOfTimesSetInTheLocalZone() {
        server.state().getAsJsonArray("timesheet").add(com.google.gson.JsonParser.parseString(
                "{'id':'ts-1','staff_id':'staff-1','plan':{'details':[{'time':720,'start':'08:00','end':'20:00'}]}}".replace('\'', '"')));
        AppDriver d = new AppDriver("timesheet-zone");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.TIME_SHEET);
        RecyclerView sheet = ScreensDriver.rows(d, d.screen(main, TimeSheetFragment.class).getView().findViewById(R.id.list), 1);
        sheet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clock_button).performClick();
        View times = d.sheet(main, TimeSheetTimeFragment.class).getView();
        ((com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker) times.findViewById(R.id.hour_picker_end))
                .setDefaultDate(new java.util.Date(new org.joda.time.LocalTime(8, 30).getMillisOfDay()));
        org.joda.time.DateTimeZone zone = org.joda.time.DateTimeZone.getDefault();
        try {
            org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forOffsetHours(3));
            org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.LocalDate().toDateTime(new org.joda.time.LocalTime(10, 0)).getMillis());
            d.click(times, R.id.button_accept);
            d.waitUntil("end time set", () -> AppDriver.containsText(sheet, "08:30"));
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
            org.joda.time.DateTimeZone.setDefault(zone);
        }
        assertEquals("00:30", AppDriver.text(sheet.findViewHolderForAdapterPosition(0).itemView, R.id.hours_button));
    }
}
