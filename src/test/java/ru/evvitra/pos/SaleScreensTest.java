package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.print.PrintTestSupport;
import ru.evvitra.devices.print.escpos.EscPosPrintSettings;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.service.kassa.AppKassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.check.cash.PayCashFragment;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.check.card.CashlessConfirmFragment;
import ru.evvitra.pos.ui.check.mixed.PayMixedFragment;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsFragment;
import ru.evvitra.pos.ui.client.ClientFragment;
import ru.evvitra.pos.ui.delivery.DeliveryWizardFragment;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment;
import ru.evvitra.pos.ui.grid.GridFragment;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.pay.status.PayStatusFragment;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardFragment;
import ru.evvitra.pos.ui.marking.base.BaseMarkingFragment;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardFragment;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashFragment;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment;
import ru.evvitra.pos.ui.shift.cash.CashInOutFragment;
import ru.evvitra.pos.ui.shift.report.ShiftReportFragment;
import ru.evvitra.pos.ui.stoplist.StopListFragment;
import ru.evvitra.standin.pay.UcsTerminal;
import standin.backend.BackendServer;

/**
 * Sale, payment, marking, shift and journal screens reached from the start and the drawer against
 * the back-end stand-in. Screens are saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w1024dp-h640dp-land-mdpi")
public class SaleScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = freshStart();
    }

    /**
     * Clears what earlier tests of this JVM leave behind for a screens test and starts the back-end
     * stand-in the app is pointed at.
     */
    static BackendServer freshStart() throws Exception {
        // A click guard keeps the time of the last click in a static field, which an earlier
        // test in this JVM leaves behind; a new process starts without it.
        java.lang.reflect.Field lastClick = ru.evvitra.pos.ui.custom.OnSingleClickListener.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        BackendServer server = BackendServer.start(0);
        App.INSTANCE.getComponent().preferencesHelper().setApiServer(server.url());
        // Screens and kassa services of apps from earlier tests (in any class) stay registered on
        // the process-wide EventBus; the first of them takes each scan and cancels its delivery.
        // A new process has only this app's, and no screen is open yet.
        EventBus bus = EventBus.getDefault();
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        Object current = App.INSTANCE.getComponent().kassaService();
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(bus)).keySet())) {
            boolean staleScreen = subscriber.getClass().getName().startsWith("ru.evvitra.pos.ui.");
            if (staleScreen || subscriber instanceof AppKassaService && subscriber != current) bus.unregister(subscriber);
        }
        // The bus hands events for the main thread to a handler that marks itself active until its
        // message runs; a message that an earlier test left on the main looper was dropped with that
        // looper's queue, and the mark would hold back every later main-thread event.
        java.lang.reflect.Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        java.lang.reflect.Field active = poster.get(bus).getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster.get(bus), false);
        // The last payment status of an earlier test stays sticky and would reach the next
        // payment's status screen first.
        bus.removeStickyEvent(ru.evvitra.pos.service.events.PayStatusEvent.class);
        bus.removeStickyEvent(ru.evvitra.pos.service.events.EgaisStatusEvent.class);
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A fragment of type cls anywhere in the activity's fragment tree, once it has a view. */
    static <T extends Fragment> T part(AppDriver d, FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        d.waitUntil(cls.getSimpleName() + " shown", () -> (found[0] = find(activity.getSupportFragmentManager(), cls)) != null);
        return cls.cast(found[0]);
    }

    static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f;
            Fragment inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Types the digits on the calculator of the screen. */
    static void type(AppDriver d, View screen, String digits) {
        int[] keys = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
                R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};
        for (char c : digits.toCharArray()) d.click(screen, keys[c - '0']);
    }

    /** Taps the row of the list that shows the text, once it is laid out. */
    static void tap(AppDriver d, RecyclerView list, String text) {
        tapShown(d, () -> list, text);
    }

    /**
     * The same for a list looked up again at each try: a screen may be replaced while it loads, and
     * a tap on the views of the replaced one would reach nobody.
     */
    static void tapShown(AppDriver d, java.util.function.Supplier<RecyclerView> lists, String text) {
        View[] row = new View[1];
        d.waitUntil("row " + text, () -> (row[0] = row(lists.get(), text)) != null);
        row[0].performClick();
        d.idle();
    }

    /** The laid-out row of the list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        if (list == null || !list.isAttachedToWindow()) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.containsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Opens the category of the product grid and taps the product. A sync that ends meanwhile turns
     * the grid back to its first page, as it does for a person, who then taps the category again.
     */
    static void tapProduct(AppDriver d, MainActivity main, String category, String product) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            tapShown(d, () -> gridList(main, R.id.categories), category);
            for (int i = 0; i < 40; i++) {
                View tile = row(gridList(main, R.id.grid), product);
                if (tile != null) {
                    tile.performClick();
                    d.idle();
                    return;
                }
                d.step();
            }
            if (System.currentTimeMillis() > end) org.junit.Assert.fail("No product " + product + " in " + category);
        }
    }

    /** A list of the product grid now shown, or null while there is none. */
    static RecyclerView gridList(MainActivity main, int id) {
        Fragment grid = find(main.getSupportFragmentManager(), GridFragment.class);
        return grid == null ? null : grid.getView().findViewById(id);
    }

    /** A keyboard-style scanner: the code's characters, then Enter. */
    static void scan(AppDriver d, MainActivity main, String code) {
        for (char c : code.toCharArray()) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        d.idle();
    }

    @Test
    public void saleAddsByTapAndScanEditsQuantityAndShowsTotals() {
        server.state().getAsJsonArray("nomenclatures").get(1).getAsJsonObject()
                .add("bar_codes", com.google.gson.JsonParser.parseString("[\"4600000000048\"]"));
        AppDriver d = new AppDriver("sale");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        tapProduct(d, main, "Напитки", "Латте");
        View check = part(d, main, CheckFragment.class).getView();
        RecyclerView positions = ScreensDriver.rows(d, check.findViewById(R.id.list), 1);
        d.shot(main, "grid");
        scan(d, main, "4600000000048");
        ScreensDriver.rows(d, positions, 2);
        // The cappuccino's auto promo (−20%) comes with the recount that follows each change.
        d.waitUntil("total with the promo", () -> AppDriver.text(check, R.id.total_price).equals("316,00"));
        d.shot(main, "check");
        tap(d, positions, "Латте");
        EditPositionFragment edit = d.sheet(main, EditPositionFragment.class);
        d.waitUntil("position loaded", () -> edit.getView().findViewById(R.id.button_accept).isEnabled());
        type(d, edit.getView(), "2");
        d.shot(edit.getDialog(), "edit-position");
        d.click(edit.getView(), R.id.button_accept);
        d.waitUntil("total of two lattes and a cappuccino", () -> AppDriver.text(check, R.id.total_price).equals("496,00"));
    }

    /** An ESC/POS network printer on loopback, set up as the device settings screen stores it. */
    static PrintTestSupport.ByteSink printer() throws Exception {
        PrintTestSupport.ByteSink printer = new PrintTestSupport.ByteSink();
        String settings = new com.google.gson.Gson().toJson(EscPosPrintSettings.createTcp(App.INSTANCE, "127.0.0.1", printer.port()));
        App.INSTANCE.getComponent().deviceRepository()
                .insert(PrintTestSupport.device(DeviceDriverInfo.PRINTER_ESC_POS, settings, false)).blockingAwait();
        return printer;
    }

    /** Latte from the drinks category into the check of the sale screen. */
    static View sellLatte(AppDriver d, MainActivity main) {
        tapProduct(d, main, "Напитки", "Латте");
        View check = part(d, main, CheckFragment.class).getView();
        ScreensDriver.rows(d, check.findViewById(R.id.list), 1);
        return check;
    }

    @Test
    public void cashPaymentShowsChangePrintsTheReceiptAndSendsIt() throws Exception {
        try (PrintTestSupport.ByteSink printer = printer()) {
            AppDriver d = new AppDriver("payment");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            View check = sellLatte(d, main);
            d.click(check, R.id.pay_cash_button);
            PayCashFragment pay = d.sheet(main, PayCashFragment.class);
            assertEquals("180,00", AppDriver.text(pay.getView(), R.id.total_price));
            type(d, pay.getView(), "500");
            d.shot(pay.getDialog(), "cash");
            assertEquals("320,00", AppDriver.text(pay.getView(), R.id.change));
            d.click(pay.getView(), R.id.button_accept);
            // Printed and paid, the receipt waits in the queue for sending (or is already sent).
            d.waitUntil("receipt queued", () -> receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SALE
                    && (r.getState() == ReceiptState.SENDING || r.getState() == ReceiptState.SUCCESS)));
            assertTrue(PrintTestSupport.contains(printer.jobs(1).get(0), "Латте".getBytes("IBM866")));
        }
    }

    /** A money key right after the decimal comma adds its amount: 1, then 500 gives 501. */
    @Test
    public void moneyKeyAfterTheDecimalCommaAddsItsAmount() {
        AppDriver d = new AppDriver("cash-keys");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        d.click(sellLatte(d, main), R.id.pay_cash_button);
        PayCashFragment pay = d.sheet(main, PayCashFragment.class);
        type(d, pay.getView(), "1");
        d.click(pay.getView(), R.id.decPoint);
        d.click(pay.getView(), R.id.t9_key_500);
        assertEquals("501", AppDriver.text(pay.getView(), R.id.money_from_buyer));
    }

    @Test
    public void journalListsTheReceiptPrintsACopyAndReturnsIt() throws Exception {
        try (PrintTestSupport.ByteSink printer = printer()) {
            AppDriver d = new AppDriver("journal");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            d.click(sellLatte(d, main), R.id.pay_cash_button);
            d.click(d.sheet(main, PayCashFragment.class).getView(), R.id.button_accept);
            ScreensDriver.open(d, main, NavigationItem.JOURNAL);
            RecyclerView receipts = ScreensDriver.rows(d, part(d, main, ReceiptsListFragment.class).getView().findViewById(R.id.list), 1);
            d.shot(main, "list");
            tap(d, receipts, "Продажа");
            View card = part(d, main, JournalCheckFragment.class).getView();
            d.waitUntil("receipt shown", () -> AppDriver.text(card, R.id.total_price).equals("180,00"));
            d.shot(main, "receipt");
            later(d);
            d.click(card, R.id.print_copy_button);
            d.waitUntil("copy printed", () -> printed(printer) == 2);
            later(d);
            d.click(card, R.id.revert_button);
            d.waitUntil("return listed", () -> AppDriver.containsText(receipts, "Возврат"));
        }
    }

    static int printed(PrintTestSupport.ByteSink printer) {
        try {
            return printer.jobs(0).size();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The receipts the app keeps, read off the main thread as Room wants. */
    static List<Receipt> receipts() {
        return App.INSTANCE.getComponent().receiptRepository().getAll().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Lets more than a second of app time pass, as the click guard of some buttons asks. */
    static void later(AppDriver d) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    @Test
    public void markedItemAsksForItsCodeRefusesAWrongOneAndTakesAGoodOne() {
        server.state().getAsJsonArray("nomenclatures").add(com.google.gson.JsonParser.parseString(
                "{'id':'203','uuid':'nom-milk-m','parent_id':'2','parent_uuid':'cat-bakery','name':'Молоко в бутылке','type':'resell',"
                        .replace('\'', '"') + "\"price\":95,\"prices\":{\"-1\":95},\"marking_type\":\"MILK\",\"bar_codes\":[\"04600000000024\"],"
                        + "\"uom\":{\"id\":\"uom-pcs\",\"name\":\"Штука\",\"short\":\"шт\"}}"));
        AppDriver d = new AppDriver("marking");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        tapProduct(d, main, "Выпечка", "Молоко в бутылке");
        BaseMarkingFragment marking = d.sheet(main, BaseMarkingFragment.class);
        View sheet = marking.getView();
        d.waitUntil("asks for the code", () -> AppDriver.text(sheet, R.id.print_status_text).equals("Отсканируйте марку"));
        d.shot(marking.getDialog(), "asks");
        EventBus.getDefault().post(new BarCodeEvent("12345"));
        d.waitUntil("wrong code refused", () -> AppDriver.text(sheet, R.id.print_status_text).startsWith("Ошибка"));
        assertEquals(View.GONE, sheet.findViewById(R.id.button_accept).getVisibility());
        d.shot(marking.getDialog(), "refused");
        EventBus.getDefault().post(new BarCodeEvent("0104600000000024215Abc12\u001d93dGVz"));
        d.waitUntil("code taken", () -> sheet.findViewById(R.id.button_accept).getVisibility() == View.VISIBLE);
        assertEquals("5Abc12", AppDriver.text(sheet, R.id.serial_value));
        d.click(sheet, R.id.button_accept);
        View check = part(d, main, CheckFragment.class).getView();
        d.waitUntil("marked position", () -> AppDriver.containsText(check.findViewById(R.id.list), "[M] Молоко в бутылке"));
    }

    /** Picks an item of the toolbar's menu as a person does from the overflow. */
    static void menu(AppDriver d, View screen, int itemId) {
        ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        d.idle();
    }

    @Test
    public void mixedPaymentKeepsTheCardPartWithinTheTotalAndConfirmsTheCard() {
        AppDriver d = new AppDriver("mixed");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = sellLatte(d, main);
        menu(d, check, R.id.mixed_pay_button);
        View mixed = d.sheet(main, PayMixedFragment.class).getView();
        d.waitUntil("total", () -> AppDriver.text(mixed, R.id.total_price).equals("180,00"));
        type(d, mixed, "100");
        assertEquals("80", AppDriver.text(mixed, R.id.cashless_from_buyer));
        d.click(mixed, R.id.cashless_bound);
        mixed.findViewById(R.id.t9_key_backspace).performLongClick();
        type(d, mixed, "500");
        // A card part over the total is refused: the last key is dropped and cash takes the rest.
        assertEquals("50", AppDriver.text(mixed, R.id.cashless_from_buyer));
        assertEquals("130", AppDriver.text(mixed, R.id.money_from_buyer));
        d.click(mixed, R.id.button_accept);
        CashlessConfirmFragment confirm = d.sheet(main, CashlessConfirmFragment.class);
        d.shot(confirm.getDialog(), "card-confirm");
        d.click(confirm.getView(), R.id.button_accept);
        d.waitUntil("paid in cash and by card", () -> receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SALE
                && r.getPayments().size() == 2 && r.getState() != ReceiptState.PAYING));
    }

    @Test
    public void parkedReceiptComesBackOnlyOnceOneIsChosen() {
        AppDriver d = new AppDriver("parked");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = sellLatte(d, main);
        menu(d, check, R.id.put_to_pending_receipts_button);
        d.waitUntil("check emptied", () -> check.findViewById(R.id.empty_check_stub).getVisibility() == View.VISIBLE);
        menu(d, check, R.id.pending_receipts_list_button);
        View pending = d.sheet(main, PendingReceiptsFragment.class).getView();
        RecyclerView carts = ScreensDriver.rows(d, pending.findViewById(R.id.list), 1);
        assertTrue(!pending.findViewById(R.id.button_ok).isEnabled());
        carts.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.idle();
        assertTrue(pending.findViewById(R.id.button_ok).isEnabled());
        d.shot(d.sheet(main, PendingReceiptsFragment.class).getDialog(), "pending");
        d.click(pending, R.id.button_ok);
        ScreensDriver.rows(d, check.findViewById(R.id.list), 1);
    }

    @Test
    public void stopListTakesAProductOnceAndSavesTheList() {
        AppDriver d = new AppDriver("stoplist");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = part(d, main, CheckFragment.class).getView();
        menu(d, check, R.id.stop_list);
        View sheet = d.sheet(main, StopListFragment.class).getView();
        for (int i = 0; i < 2; i++) {
            ((android.widget.EditText) sheet.findViewById(R.id.search_field)).setText("Чай");
            tap(d, sheet.findViewById(R.id.nomenclative_list), "Чай чёрный");
        }
        RecyclerView stopped = ScreensDriver.rows(d, sheet.findViewById(R.id.list), 1);
        assertEquals(1, stopped.getAdapter().getItemCount());
        d.shot(d.sheet(main, StopListFragment.class).getDialog(), "stop-list");
        d.click(sheet, R.id.save_button_click);
        d.waitUntil("saved", () -> server.json("stop_list").contains("\"nomenclature_id\":\"103\""));
        // The catalogue the next sync loads has the tea stopped: its tile shows the badge.
        App.INSTANCE.getComponent().syncService().sync();
        d.waitUntil("badge on the tea", () -> {
            View tile = row(gridList(main, R.id.grid), "Чай чёрный");
            if (tile != null && tile.isShown()) return tile.findViewById(R.id.in_stop_list_img).getVisibility() == View.VISIBLE;
            View category = row(gridList(main, R.id.categories), "Напитки");
            if (category != null) category.performClick();
            return false;
        });
        d.shot(main, "stop-badge");
    }

    @Test
    public void declinedCardPaymentLeavesTheReceiptUnpaidUntilARepeatSucceeds() throws Exception {
        // A UCS terminal on loopback with 100,00 on the card: the 180,00 latte is declined.
        try (UcsTerminal terminal = new UcsTerminal(1234567890L, 10_000)) {
            Device device = new Device();
            device.setId("ucs-1");
            device.setType(DeviceType.TERMINAL);
            device.setDeviceDriverInfo(DeviceDriverInfo.TERMINAL_UCS);
            device.setSettingsJson("{\"ip\":\"127.0.0.1\",\"port\":" + terminal.getPort() + ",\"terminalId\":1234567890}");
            App.INSTANCE.getComponent().deviceRepository().insert(device).blockingAwait();
            App.INSTANCE.getComponent().paymentSystemFactory().reset();
            AppDriver d = new AppDriver("declined");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            View check = sellLatte(d, main);
            d.click(check, R.id.pay_card_button);
            View status = d.sheet(main, PayStatusFragment.class).getView();
            d.waitUntil("declined", () -> status.findViewById(R.id.buttons_bound).getVisibility() == View.VISIBLE);
            d.shot(d.sheet(main, PayStatusFragment.class).getDialog(), "status");
            assertTrue(AppDriver.text(status, R.id.print_status_desc).contains("НЕДОСТАТОЧНО СРЕДСТВ"));
            assertTrue(receipts().stream().noneMatch(r -> r.getDocumentType() == DocType.SALE
                    && (r.getState() == ReceiptState.SENDING || r.getState() == ReceiptState.SUCCESS)));
            // The buyer tops up the card and the cashier repeats the payment.
            terminal.setCardBalance(100_000);
            d.click(status, R.id.button_repeat);
            d.waitUntil("paid on the repeat", () -> receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SALE
                    && (r.getState() == ReceiptState.SENDING || r.getState() == ReceiptState.SUCCESS)));
        }
    }

    @Test
    public void checkSheetsFindTheClientAndListPromosAndDeliveryTypes() {
        // The client's card, as the loyalty search answers it.
        server.state().getAsJsonArray("clients").get(0).getAsJsonObject().getAsJsonObject("item").getAsJsonObject("info")
                .add("card_info", com.google.gson.JsonParser.parseString("{\"number\":\"79000000000\",\"is_active\":true,\"max_bonus_percents\":30}"));
        AppDriver d = new AppDriver("sheets");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = sellLatte(d, main);
        later(d);
        d.click(check, R.id.add_client_button);
        ClientFragment client = d.sheet(main, ClientFragment.class);
        d.typePin(client.getView(), "79000000000");
        d.click(client.getView(), R.id.button_ok);
        d.waitUntil("client found", () -> AppDriver.text(client.getView(), R.id.client_name).contains("Сидоров"));
        d.shot(client.getDialog(), "client");
        client.dismiss();
        later(d);
        d.click(check, R.id.add_discount);
        PromoWizardFragment promos = d.sheet(main, PromoWizardFragment.class);
        d.waitUntil("promos listed", () -> AppDriver.containsText(promos.getView(), "Кофе дня"));
        d.shot(promos.getDialog(), "promos");
        promos.dismiss();
        menu(d, check, R.id.select_delivery_type_button);
        DeliveryWizardFragment delivery = d.sheet(main, DeliveryWizardFragment.class);
        ScreensDriver.rows(d, delivery.getView().findViewById(R.id.list), 1);
        assertTrue(AppDriver.containsText(delivery.getView(), "Самовывоз"));
        d.shot(delivery.getDialog(), "delivery");
    }

    @Test
    public void shiftShowsReportTakesCashInAndOutAndClosesWithConfirmation() {
        AppDriver d = new AppDriver("shift");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.SHIFT);
        View report = part(d, main, ShiftReportFragment.class).getView();
        d.waitUntil("report", () -> AppDriver.text(report, R.id.report).length() > 0);
        d.shot(main, "report");
        View actions = part(d, main, ShiftActionFragment.class).getView();
        d.shot(main, "actions");
        d.click(actions, R.id.cash_in);
        CashInOutFragment cash = d.sheet(main, CashInOutFragment.class);
        type(d, cash.getView(), "1000");
        d.shot(cash.getDialog(), "cash-in");
        d.click(cash.getView(), R.id.button_accept);
        DocumentConfirmFragment confirm = d.sheet(main, DocumentConfirmFragment.class);
        d.shot(confirm.getDialog(), "cash-in-confirm");
        assertEquals("1000,00", AppDriver.text(confirm.getView(), R.id.total_price));
        d.click(confirm.getView(), R.id.button_accept);
        d.waitUntil("report shows the cash in", () -> AppDriver.text(report, R.id.report).contains("1000,00"));
        later(d);
        d.click(actions, R.id.cash_out);
        CashInOutFragment out = d.sheet(main, CashInOutFragment.class);
        type(d, out.getView(), "300");
        d.click(out.getView(), R.id.button_accept);
        DocumentConfirmFragment confirmOut = d.sheet(main, DocumentConfirmFragment.class);
        assertEquals("300,00", AppDriver.text(confirmOut.getView(), R.id.total_price));
        later(d);
        d.click(confirmOut.getView(), R.id.button_accept);
        d.waitUntil("report shows the cash out", () -> AppDriver.text(report, R.id.report).contains("300,00"));

        d.click(actions, R.id.close_shift_button);
        ShiftConfirmFragment check = d.sheet(main, ShiftConfirmFragment.class);
        // Each check that fails can be skipped; the last state offers to close the shift.
        String close = main.getString(R.string.close_shift_action);
        for (int i = 0; i < 5 && !close.contentEquals(((TextView) check.getView().findViewById(R.id.accept_button)).getText()); i++) {
            d.waitUntil("shift checked", () -> check.getView().findViewById(R.id.buttons_bound).getVisibility() == View.VISIBLE);
            if (!close.contentEquals(((TextView) check.getView().findViewById(R.id.accept_button)).getText())) d.click(check.getView(), R.id.cancel_button);
        }
        d.shot(check.getDialog(), "close-confirm");
        d.click(check.getView(), R.id.accept_button);
        CheckBalanceCashFragment cashCount = d.sheet(main, CheckBalanceCashFragment.class);
        type(d, cashCount.getView(), "700");
        d.click(cashCount.getView(), R.id.button_accept);
        CheckBalanceCardFragment cardCount = d.sheet(main, CheckBalanceCardFragment.class);
        d.shot(cardCount.getDialog(), "card-count");
        d.click(cardCount.getView(), R.id.button_accept);
        d.waitUntil("shift closed", () -> receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SHIFT_CLOSE));
    }
}
