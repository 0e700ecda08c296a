package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.messaging.RemoteMessage;
import io.reactivex.schedulers.Schedulers;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.pos.service.events.PayStatusEvent;
import ru.evvitra.pos.service.push.KassaFirebaseMessagingService;
import ru.evvitra.pos.ui.orders.edit.OrderEditFragment;
import ru.evvitra.pos.ui.orders.pay.OrderPayFragment;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerFragment;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsFragment;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.standin.pay.UcsTerminal;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.cameras.CamerasFragment;
import ru.evvitra.pos.ui.kiosk.KioskFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.orders.OrderScreenFragment;
import ru.evvitra.pos.ui.orders.board.OrderBoardFragment;
import ru.evvitra.pos.ui.reg.RegActivity;
import ru.evvitra.pos.ui.reg.link.LinkFragment;
import ru.evvitra.pos.ui.splash.SplashActivity;
import ru.evvitra.pos.ui.tv.board.TvBoardFragment;
import ru.evvitra.pos.ui.plan.ProductionPlanFragment;
import ru.evvitra.pos.ui.quality.notifications.NotificationsFragment;
import ru.evvitra.pos.ui.quality.rating.RatingActivity;
import ru.evvitra.pos.ui.timesheet.TimeSheetFragment;
import standin.backend.BackendServer;

/**
 * Orders, boards, kiosk, production plan, cameras, quality and time sheet, reached from the start
 * and the drawer against the back-end stand-in. Screens are saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class ProductionScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = start();
    }

    /** A fresh start of the screens: the EGAIS app bound and the back-end stand-in the app is pointed at. */
    static BackendServer start() throws Exception {
        // A click guard keeps the time of the last click in a static field that an earlier test
        // in this JVM leaves behind; a new process starts without it.
        ReflectionHelpers.setStaticField(ru.evvitra.pos.ui.custom.OnSingleClickListener.class, "lastClickTime", 0L);
        ru.evvitra.pos.service.ServiceTests.connectEgaisApp();
        BackendServer server = BackendServer.start(0);
        App.INSTANCE.getComponent().preferencesHelper().setApiServer(server.url());
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
        // Each test runs a new App in this JVM where a device would start a new process: the
        // default bus goes with it, so an earlier App's services don't take the next test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private JsonObject state() {
        return server.state();
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    @Test
    public void ordersArriveByPollingAndALongPressMovesOneOn() {
        state().getAsJsonObject("organization").getAsJsonObject("address").addProperty("type_of_orders_system", "SIMPLE");
        state().add("orders", json("[{'uuid':'order-7','number':'7','status':'CREATED','created_at':'2024-05-01 10:00:00','positions':[{'uuid':'op-1','status':'CREATED',"
                + "'receiptPosition':{'uuid':'rp-1','name':'Капучино','quantity':2}}],'rawReceipt':{'id':'r-7','totalPrice':0,'positions':[]}}]"));
        AppDriver d = new AppDriver("orders");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.ORDER_SCREEN);
        View screen = d.screen(main, OrderScreenFragment.class).getView();
        RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.orders_list), 1);
        d.shot(main, "orders");
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("№7", AppDriver.text(card, R.id.number));
        assertTrue(AppDriver.containsText(card, "Капучино"));
        card.findViewById(R.id.button_ok).performLongClick();
        d.waitUntil("status sent", () -> server.json("order_events").contains("ASSEMBLED"));
    }

    /** The orders screen of a till whose orders go through the given system, with the server's orders. */
    private View ordersScreen(AppDriver d, MainActivity[] main, String system, String orders) {
        state().getAsJsonObject("organization").getAsJsonObject("address").addProperty("type_of_orders_system", system);
        state().add("orders", json(orders));
        main[0] = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main[0], NavigationItem.ORDER_SCREEN);
        View screen = d.screen(main[0], OrderScreenFragment.class).getView();
        ScreensDriver.rows(d, screen.findViewById(R.id.orders_list), 1);
        return screen;
    }

    private static final String LATTE = "{'uuid':'rp-%s','name':'Латте','productId':'101','productUuid':'nom-latte','productCategoryUuid':'cat-drinks',"
            + "'productType':'product','quantity':1,'productPrice':180,'positionPrice':180,'positionPriceWithoutDiscounts':180}";
    private static final String CROISSANT = "{'uuid':'rp-%s','name':'Круассан','productId':'201','productUuid':'nom-croissant','productCategoryUuid':'cat-bakery',"
            + "'productType':'product','quantity':1,'productPrice':120,'positionPrice':120,'positionPriceWithoutDiscounts':120}";

    @Test
    public void orderPositionIsDoneAndItsDeliveryAddressEditedOnTheServer() {
        AppDriver d = new AppDriver("order-edit");
        MainActivity[] main = new MainActivity[1];
        View screen = ordersScreen(d, main, "SIMPLE", "[{'uuid':'order-7','number':'7','status':'CREATED','created_at':'2024-05-01 10:00:00',"
                + "'positions':[{'uuid':'op-1','status':'CREATED','receiptPosition':" + String.format(LATTE, 1) + "}],"
                + "'rawReceipt':{'id':'r-7','documentType':'SALE','totalPrice':0,'positions':[],'additionalInfo':{'deliveryType':{'id':'dt-1','name':'Курьер'},"
                + "'deliveryInfo':{'address':'ул. Мира, 5','comment':'Домофон 12'}}}}]");
        View card = ((RecyclerView) screen.findViewById(R.id.orders_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Курьер", AppDriver.text(card, R.id.delivery_type_label));
        assertEquals("Домофон 12", AppDriver.text(card, R.id.comment_field));
        RecyclerView positions = ScreensDriver.rows(d, card.findViewById(R.id.list), 1);
        positions.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only the position is done: the order itself stays CREATED.
        d.waitUntil("position done on the server", () -> server.json("order_events").contains("COMPLETED"));
        card.performClick();
        OrderEditFragment edit = d.sheet(main[0], OrderEditFragment.class);
        assertEquals("ул. Мира, 5", AppDriver.text(edit.getView(), R.id.delivery_address));
        ((EditText) edit.getView().findViewById(R.id.delivery_address)).setText("ул. Мира, 7");
        d.shot(edit.getDialog(), "order-edit");
        d.click(edit.getView(), R.id.button_ok);
        d.waitUntil("address on the server", () -> server.json("order_events").contains("ул. Мира, 7"));
    }

    @Test
    public void orderIsPaidInCashFromItsCard() {
        AppDriver d = new AppDriver("order-pay");
        MainActivity[] main = new MainActivity[1];
        String latte = String.format(LATTE, 8);
        View screen = ordersScreen(d, main, "SIMPLE", "[{'uuid':'order-8','number':'8','status':'CREATED','created_at':'2024-05-01 10:00:00',"
                + "'positions':[{'uuid':'op-8','status':'CREATED','receiptPosition':" + latte + "}],"
                + "'rawReceipt':{'id':'r-8','documentType':'SALE','orderUuid':'order-8','orderNum':'8','additionalInfo':{},'totalPrice':180,'totalPriceWithoutDiscount':180,'positions':[" + latte + "]}}]");
        View card = ((RecyclerView) screen.findViewById(R.id.orders_list)).findViewHolderForAdapterPosition(0).itemView;
        d.click(card, R.id.button_pay);
        OrderPayContainerFragment sheet = d.sheet(main[0], OrderPayContainerFragment.class);
        View pay = ScreensDriver.find(d, main[0], OrderPayFragment.class).getView();
        d.waitUntil("pay buttons", () -> pay.findViewById(R.id.pay_cash_button).getVisibility() == View.VISIBLE);
        d.shot(sheet.getDialog(), "order-pay");
        // The pay buttons take one click a second across the app.
        SaleScreensTest.later(d);
        d.click(pay, R.id.pay_cash_button);
        d.waitUntil("order receipt paid in cash", () -> {
            Receipt r = App.INSTANCE.getComponent().receiptRepository().getAll().subscribeOn(Schedulers.io()).blockingGet().stream()
                    .filter(x -> "r-8".equals(x.getId())).findFirst().orElse(null);
            return r != null && r.getPayments().size() == 1 && r.getPayments().get(0).getPaymentType() == PaymentType.CASH
                    && (r.getState() == ReceiptState.SENDING || r.getState() == ReceiptState.SUCCESS);
        });
    }

    @Test
    public void assemblerSettingsLeaveOnlyTheChosenCategoryOnTheCards() {
        AppDriver d = new AppDriver("order-settings");
        MainActivity[] main = new MainActivity[1];
        View screen = ordersScreen(d, main, "WITH_ASSEMBLY", "[{'uuid':'order-1','number':'1','status':'CREATED','created_at':'2024-05-01 10:00:00',"
                + "'positions':[{'uuid':'op-1','status':'CREATED','receiptPosition':" + String.format(LATTE, 1) + "}],'rawReceipt':{'id':'r-1','totalPrice':0}},"
                + "{'uuid':'order-2','number':'2','status':'CREATED','created_at':'2024-05-01 10:01:00',"
                + "'positions':[{'uuid':'op-2','status':'CREATED','receiptPosition':" + String.format(CROISSANT, 2) + "}],'rawReceipt':{'id':'r-2','totalPrice':0}}]");
        RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.orders_list), 2);
        ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.settings, 0);
        d.idle();
        OrderSettingsFragment settings = d.sheet(main[0], OrderSettingsFragment.class);
        View sheet = settings.getView();
        ((android.widget.CheckBox) sheet.findViewById(R.id.is_assembly_checkbox)).setChecked(false);
        ScreensDriver.clickRow(d, ScreensDriver.rows(d, sheet.findViewById(R.id.list), 2), "Выпечка");
        d.shot(settings.getDialog(), "order-settings");
        d.click(sheet, R.id.button_ok);
        d.waitUntil("only the bakery order", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && AppDriver.containsText(list.findViewHolderForAdapterPosition(0).itemView, "Круассан"));
        assertEquals(1, App.INSTANCE.getComponent().preferencesHelper().getOrderSettings().categoriesIds.size());
    }

    @Test
    public void orderPushedByTheServerAppearsOnTheScreen() {
        AppDriver d = new AppDriver("order-push");
        MainActivity[] main = new MainActivity[1];
        View screen = ordersScreen(d, main, "SIMPLE", "[{'uuid':'order-1','number':'1','status':'CREATED','created_at':'2024-05-01 10:00:00','positions':[],'rawReceipt':{'id':'r-1','totalPrice':0}}]");
        state().getAsJsonArray("orders").add(json("{'uuid':'order-9','number':'9','status':'CREATED','created_at':'2024-05-01 10:05:00',"
                + "'positions':[{'uuid':'op-9','status':'CREATED','receiptPosition':" + String.format(CROISSANT, 9) + "}],'rawReceipt':{'id':'r-9','totalPrice':0}}"));
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("documentType", "ORDER_UPDATE");
        data.put("data", "{\"data\":\"order-9\"}");
        org.robolectric.Robolectric.buildService(KassaFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("dev-1").setData(data).build());
        RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.orders_list), 2);
        d.waitUntil("pushed order first", () -> "№9".equals(AppDriver.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.number)));
    }

    @Test
    public void qualityRemarkOfTheDayIsAcceptedOnTheServer() {
        AppDriver d = new AppDriver("quality");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.NOTIFICATIONS);
        View screen = d.screen(main, NotificationsFragment.class).getView();
        // The shipped remark's day (fixed in the data file); a past day can always be chosen.
        chooseDay(d, screen, java.time.LocalDate.of(2026, 12, 17));
        RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
        d.shot(main, "remarks");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppDriver.containsText(row, "Пыль на витрине"));
        row.findViewById(R.id.button_accept).performClick();
        d.waitUntil("answer stored", () -> server.json("quality_remarks").contains("\"employee_accept\":\"ACCEPTED\""));
    }

    @Test
    public void declinedRemarkIsRedrawnWithItsAnswer() {
        // Today's, so the screen loads it once; the newest of the day comes first.
        state().getAsJsonArray("quality_remarks").add(json("{'id':'qr-7','user_id':'staff-2','date_incident':'" + java.time.LocalDate.now() + " 09:00:00',"
                + "'comment':'Грязный пол','type':'remark','employee_accept':'NOT_VIEWED'}"));
        AppDriver d = new AppDriver("quality-declined");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.NOTIFICATIONS);
        RecyclerView list = ScreensDriver.rows(d, d.screen(main, NotificationsFragment.class).getView().findViewById(R.id.list), 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Не просмотрено", AppDriver.text(row, R.id.remark_status));
        row.findViewById(R.id.button_decline).performClick();
        d.waitUntil("row redrawn as declined", () -> "Отклонено".equals(AppDriver.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.remark_status))
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttons_bound).getVisibility() == View.GONE);
        d.shot(main, "remark-declined");
    }

    @Test
    public void notificationsShowTheUsersRemarksOfTheChosenDay() {
        String today = java.time.LocalDate.now().toString();
        state().getAsJsonArray("quality_remarks").add(json("{'id':'qr-7','user_id':'staff-2','date_incident':'" + today + " 09:00:00','comment':'Грязный пол','type':'remark'}"));
        state().getAsJsonArray("quality_remarks").add(json("{'id':'qr-8','user_id':'staff-1','date_incident':'" + today + " 09:00:00','comment':'Чужое замечание','type':'remark'}"));
        AppDriver d = new AppDriver("quality-day");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.NOTIFICATIONS);
        View screen = d.screen(main, NotificationsFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.list);
        d.waitUntil("today's remark", () -> AppDriver.containsText(list, "Грязный пол"));
        assertFalse(AppDriver.containsText(list, "Чужое замечание"));
        chooseDay(d, screen, java.time.LocalDate.now().minusDays(10));
        d.waitUntil("no remarks that day", () -> screen.findViewById(R.id.empty_stub_bound).getVisibility() == View.VISIBLE
                && list.getVisibility() == View.GONE);
    }

    /** Picks the day in the notifications screen's date picker. */
    private static void chooseDay(AppDriver d, View screen, java.time.LocalDate day) {
        d.click(screen, R.id.date_field);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
    }

    @Test
    public void ratingBadgeOpensTheStaffRatingFromTheServer() {
        AppDriver d = new AppDriver("rating");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.PRODUCTION_PLAN);
        View screen = d.screen(main, ProductionPlanFragment.class).getView();
        screen.findViewById(R.id.rating_badge).performClick();
        RatingActivity rating = d.follow(RatingActivity.class);
        ViewPager pager = rating.findViewById(R.id.pager);
        d.waitUntil("rating pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        d.shot(rating, "rating");
        d.waitUntil("table shown", () -> AppDriver.containsText(pager, "Выручка"));
    }

    @Test
    public void timeSheetTakesAnEmployeeWithHoursAndKeepsIt() {
        AppDriver d = new AppDriver("timesheet");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.TIME_SHEET);
        View screen = d.screen(main, TimeSheetFragment.class).getView();
        ((EditText) screen.findViewById(R.id.search_field)).setText("Иванова");
        RecyclerView users = ScreensDriver.rows(d, screen.findViewById(R.id.users_list), 1);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.idle();
        RecyclerView sheet = ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
        sheet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_hours_button).performClick();
        d.idle();
        d.shot(main, "timesheet");
        d.click(screen, R.id.button_accept);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
        PreferencesHelper prefs = App.INSTANCE.getComponent().preferencesHelper();
        assertEquals(1, prefs.getTimeSheet().size());
        assertTrue(prefs.getTimeSheet().get(0).getHours().getStandardMinutes() > 12 * 60);
    }

    @Test
    public void productionPlanShowsItsStepAndOpensIt() {
        JsonObject plan = state().getAsJsonObject("plans").getAsJsonObject("plan-1");
        plan.addProperty("startTime", "2024-05-01 07:00:00");
        plan.addProperty("lastUpdated", "2024-05-01 06:00:00");
        AppDriver d = new AppDriver("plan");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.PRODUCTION_PLAN);
        View screen = d.screen(main, ProductionPlanFragment.class).getView();
        RecyclerView steps = ScreensDriver.rows(d, screen.findViewById(R.id.plan_steps_list), 1);
        assertTrue(AppDriver.containsText(steps, "Круассаны"));
        steps.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.waitUntil("step offered", () -> screen.findViewById(R.id.start_step_bound).getVisibility() == View.VISIBLE);
        d.click(screen, R.id.start_step_button);
        RecyclerView produce = ScreensDriver.rows(d, screen.findViewById(R.id.produce_list), 1);
        d.waitUntil("element shown", () -> AppDriver.containsText(produce, "Круассан"));
        d.shot(main, "plan");
    }

    @Test
    public void kioskShowsTheServerPageAndItsBridgeKeepsTheOrder() throws Exception {
        AppDriver d = new AppDriver("kiosk");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.KIOSK);
        KioskFragment kiosk = d.screen(main, KioskFragment.class);
        WebView web = kiosk.getView().findViewById(R.id.web_view);
        d.waitUntil("page loaded", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<html>"));
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        bridge.getClass().getMethod("createOrder", String.class, boolean.class).invoke(bridge,
                "{'order':{'uuid':'k-1','number':'K1','status':'CREATED','rawReceipt':{'id':'kr-1','totalPrice':150,'positions':[]}}}".replace('\'', '"'), false);
        d.waitUntil("receipt kept", () -> App.INSTANCE.getComponent().receiptRepository().getById("kr-1").blockingGet() != null);
    }

    /** A staff member whose role has only the kiosk logs in and lands on it. */
    private KioskFragment kioskOnly(AppDriver d, MainActivity[] main) {
        state().getAsJsonArray("staff").get(1).getAsJsonObject().getAsJsonObject("role")
                .add("module_pages", json("[{'id':'m9','slug':'tablet_kiosk','name':'Киоск'}]"));
        main[0] = ScreensDriver.logIn(d, "Петров", "2222");
        return d.screen(main[0], KioskFragment.class);
    }

    @Test
    public void kioskBridgePaysTheOrderOnTheTerminalAndTellsThePage() throws Exception {
        try (UcsTerminal terminal = new UcsTerminal(1234567890L, 100_000)) {
            Device device = new Device();
            device.setId("ucs-1");
            device.setType(DeviceType.TERMINAL);
            device.setDeviceDriverInfo(DeviceDriverInfo.TERMINAL_UCS);
            device.setSettingsJson("{\"ip\":\"127.0.0.1\",\"port\":" + terminal.getPort() + ",\"terminalId\":1234567890}");
            App.INSTANCE.getComponent().deviceRepository().insert(device).blockingAwait();
            App.INSTANCE.getComponent().paymentSystemFactory().reset();
            AppDriver d = new AppDriver("kiosk-pay");
            KioskFragment kiosk = kioskOnly(d, new MainActivity[1]);
            WebView web = kiosk.getView().findViewById(R.id.web_view);
            d.waitUntil("page loaded", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            Object bridge = shadowOf(web).getJavascriptInterface("Android");
            String latte = String.format(LATTE, "k");
            bridge.getClass().getMethod("createOrder", String.class, boolean.class).invoke(bridge, json("{'order':{'uuid':'k-2','number':'K2','status':'CREATED',"
                    + "'rawReceipt':{'id':'kr-2','documentType':'SALE','additionalInfo':{},'totalPrice':180,'totalPriceWithoutDiscount':180,'positions':[" + latte + "]}}}").toString(), true);
            d.waitUntil("page told of the payment", () -> shadowOf(web).getLastEvaluatedJavascript() != null
                    && shadowOf(web).getLastEvaluatedJavascript().contains("onPaySuccess"));
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("kr-2"));
            Receipt paid = App.INSTANCE.getComponent().receiptRepository().getById("kr-2").subscribeOn(Schedulers.io()).blockingGet();
            assertEquals(PaymentType.ELECTRON, paid.getPayments().get(0).getPaymentType());
        }
    }

    @Test
    public void kioskTellsThePageReasonsAndNamesWithQuotesAsTheyAre() throws Exception {
        AppDriver d = new AppDriver("kiosk-quotes");
        KioskFragment kiosk = kioskOnly(d, new MainActivity[1]);
        WebView web = kiosk.getView().findViewById(R.id.web_view);
        d.waitUntil("page loaded", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.ERROR, "Отказ: \"нет связи\""));
        d.idle();
        assertEquals("Отказ: \"нет связи\"", pageArgument(web, "onPayStatus").get("reason").getAsString());
        JsonObject order = json("{'order':{'uuid':'k-3','number':'K3','status':'CREATED','rawReceipt':{'id':'kr-3','totalPrice':180,'positions':["
                + String.format(LATTE, "q") + "]}}}").getAsJsonObject();
        order.getAsJsonObject("order").getAsJsonObject("rawReceipt").getAsJsonArray("positions").get(0).getAsJsonObject().addProperty("name", "Пирог \"Д'Артаньян\"");
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        bridge.getClass().getMethod("createOrder", String.class, boolean.class).invoke(bridge, order.toString(), false);
        d.waitUntil("receipt kept", () -> App.INSTANCE.getComponent().receiptRepository().getById("kr-3").blockingGet() != null);
        EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.SUCCESS, ""));
        d.waitUntil("page told of the payment", () -> shadowOf(web).getLastEvaluatedJavascript().contains("onPaySuccess"));
        assertEquals("Пирог \"Д'Артаньян\"", pageArgument(web, "onPaySuccess").getAsJsonObject("rawReceipt")
                .getAsJsonArray("positions").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** The text that the page's function gets from the last script, its literal read as the page reads it. */
    private static JsonObject pageArgument(WebView web, String function) {
        String script = shadowOf(web).getLastEvaluatedJavascript();
        String literal = script.substring(script.indexOf(function + "(") + function.length() + 1, script.lastIndexOf(')'));
        return JsonParser.parseString(JsonParser.parseString(literal).getAsString()).getAsJsonObject();
    }

    @Test
    public void kioskDrawerOpensOnlyWithTheStaffPin() {
        AppDriver d = new AppDriver("kiosk-pin");
        MainActivity[] main = new MainActivity[1];
        kioskOnly(d, main);
        ScreensDriver.open(d, main[0], NavigationItem.SHIFT);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(wrong).setText("0000");
        wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
        assertTrue(ScreensDriver.current(main[0]) instanceof KioskFragment);
        ScreensDriver.open(d, main[0], NavigationItem.SHIFT);
        AlertDialog right = (AlertDialog) ShadowDialog.getLatestDialog();
        d.shot(right, "pin");
        findEditText(right).setText("2222");
        right.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.waitUntil("shift screen shown", () -> ScreensDriver.current(main[0]).getClass().getSimpleName().endsWith("ShiftFragment"));
    }

    private static EditText findEditText(Dialog dialog) {
        return findEditText(dialog.getWindow().getDecorView());
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void camerasShowTheServerScreenshotsOfEachCamera() {
        state().getAsJsonArray("staff").get(1).getAsJsonObject().getAsJsonObject("role").add("cameras", json("{'cam-1':'Зал','cam-2':'Касса'}"));
        state().add("camera_screenshots", json(("{'cam-1':[{'url':'URL/media/cam-1.png','camera_name':'Зал','ts':1714550400000}],"
                + "'cam-2':[{'url':'URL/media/cam-2.png','camera_name':'Касса','ts':1714550401000}]}").replace("URL", server.url())));
        AppDriver d = new AppDriver("cameras");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.PRODUCTION_PLAN);
        View plan = d.screen(main, ProductionPlanFragment.class).getView();
        ((androidx.appcompat.widget.Toolbar) plan.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.cameras_button, 0);
        d.idle();
        CamerasFragment cameras = d.sheet(main, CamerasFragment.class);
        ViewPager pager = cameras.getView().findViewById(R.id.pager);
        // Shots of both cameras taken a second apart make one page.
        d.waitUntil("screenshots shown", () -> pager.getAdapter() != null && AppDriver.containsText(pager, "Зал") && AppDriver.containsText(pager, "Касса"));
        assertEquals(1, pager.getAdapter().getCount());
        d.waitUntil("pictures loaded", () -> ((android.widget.ImageView) pager.findViewById(R.id.img)).getDrawable() != null);
        d.shot(cameras.getDialog(), "cameras");
        // The title shows the time the shots were taken, their timestamp being in milliseconds.
        org.joda.time.DateTimeZone zone = org.joda.time.DateTimeZone.forOffsetHours(
                App.INSTANCE.getComponent().preferencesHelper().getCurrentDeviceContext().timezone);
        String taken = ru.evvitra.pos.utils.TimeUtils.timeToString(new org.joda.time.DateTime(1714550400000L).withZone(zone));
        CharSequence title = ((androidx.appcompat.widget.Toolbar) cameras.getView().findViewById(R.id.toolbar)).getTitle();
        assertTrue(String.valueOf(title), String.valueOf(title).endsWith("~" + taken));
    }

    /** A one-screen device (board) links by its PIN and opens its only screen. */
    private MainActivity linkBoard(AppDriver d, String type) {
        state().getAsJsonArray("devices").get(0).getAsJsonObject().addProperty("device_type", type);
        d.launch(SplashActivity.class);
        RegActivity reg = d.follow(RegActivity.class);
        d.click(reg.findViewById(R.id.container), R.id.button_link);
        d.typePin(d.screen(reg, LinkFragment.class).getView(), "1234");
        return d.follow(MainActivity.class);
    }

    @Test
    public void orderBoardShowsOrdersInProgressAndReady() {
        state().getAsJsonObject("organization").getAsJsonObject("address").addProperty("type_of_orders_system", "WITH_ASSEMBLY");
        state().add("orders", json("[{'uuid':'o-1','number':'21','status':'CREATED','created_at':'2024-05-01 10:00:00','positions':[],'rawReceipt':{'id':'r-1','totalPrice':0}},"
                + "{'uuid':'o-2','number':'22','status':'ASSEMBLED','created_at':'2024-05-01 10:01:00','positions':[],'rawReceipt':{'id':'r-2','totalPrice':0}}]"));
        AppDriver d = new AppDriver("order-board");
        MainActivity main = linkBoard(d, "ORDER_BOARD");
        View board = d.screen(main, OrderBoardFragment.class).getView();
        d.waitUntil("numbers shown", () -> AppDriver.containsText(board.findViewById(R.id.process_bound), "21")
                && AppDriver.containsText(board.findViewById(R.id.done_bound), "22"));
        d.shot(main, "board");
    }

    @Test
    public void menuBoardWithoutMediaShowsItsDeviceCode() {
        AppDriver d = new AppDriver("tv-board");
        MainActivity main = linkBoard(d, "MENU_BOARD");
        View board = d.screen(main, TvBoardFragment.class).getView();
        d.waitUntil("no media shown", () -> board.findViewById(R.id.error_bound).getVisibility() == View.VISIBLE);
        d.shot(main, "board");
        d.destroy(main);
    }

    /** The colour the board shows behind its current picture. */
    private static int background(View board) {
        android.graphics.drawable.Drawable bg = board.findViewById(R.id.content).getBackground();
        return bg instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) bg).getColor() : 0;
    }

    @Test
    @Config(shadows = ShadowLoopbackNetwork.class)
    public void menuBoardPlaysTheServerPlaylistInStepWithOtherBoardsOverMulticast() throws Exception {
        state().add("media_lists", json(("{'mediaListForTV':{'id':'pl-1','mediaList':["
                + "{'id':'m-1','order':1,'url':'URL/media/menu-1.png','duration':0.3,'backgroundColor':'#FF0000'},"
                + "{'id':'m-2','order':2,'url':'URL/media/menu-2.png','duration':4,'backgroundColor':'#0000FF'}]}}").replace("URL", server.url())));
        java.net.InetAddress group = java.net.InetAddress.getByName("239.0.0.10");
        java.net.NetworkInterface lo = java.net.NetworkInterface.getByInetAddress(java.net.InetAddress.getLoopbackAddress());
        // Another board on the same loopback network, with an address of its own.
        try (java.net.MulticastSocket other = new java.net.MulticastSocket(5111);
             java.net.MulticastSocket otherOut = new java.net.MulticastSocket(new java.net.InetSocketAddress("127.0.0.2", 0))) {
            other.setNetworkInterface(lo);
            other.joinGroup(group);
            other.setSoTimeout(200);
            otherOut.setNetworkInterface(lo);
            AppDriver d = new AppDriver("tv-media");
            MainActivity main = linkBoard(d, "MENU_BOARD");
            View board = d.screen(main, TvBoardFragment.class).getView();
            d.waitUntil("second picture shown", () -> background(board) == android.graphics.Color.BLUE
                    && ((android.widget.ImageView) board.findViewById(R.id.image)).getDrawable() != null);
            d.shot(main, "board");
            long shown = System.currentTimeMillis();
            // The other board ended its pass: this one starts the playlist over at once.
            byte[] restart = "RESTART_PLAYLIST#pl-1".getBytes();
            otherOut.send(new java.net.DatagramPacket(restart, restart.length, group, 5111));
            d.waitUntil("playlist restarted", () -> background(board) == android.graphics.Color.RED);
            assertTrue(System.currentTimeMillis() - shown < 3000);
            // At the end of its own pass this board tells the others.
            java.net.DatagramPacket in = new java.net.DatagramPacket(new byte[512], 512);
            d.waitUntil("board's restart datagram", () -> {
                try {
                    other.receive(in);
                    return new String(in.getData(), 0, in.getLength()).equals("RESTART_PLAYLIST#pl-1") && in.getAddress().isLoopbackAddress()
                            && !in.getAddress().getHostAddress().equals("127.0.0.2");
                } catch (java.io.IOException e) {
                    return false;
                }
            });
            d.destroy(main);
        }
    }

    @Test
    public void clientDisplayPlaysTheServerPlaylistForAnEmptyCheck() {
        state().add("media_lists", json(("{'mediaLists':[{'id':'pl-empty','mediaList':[{'id':'m-1','order':1,'url':'URL/media/welcome.png','duration':30,'backgroundColor':'#00FF00'}]},"
                + "{'id':'pl-goods','mediaList':[{'id':'m-2','order':1,'url':'URL/media/goods.png','duration':30,'backgroundColor':'#0000FF'}]}],"
                + "'settings':{'by_default':{'full_content':'pl-empty','with_products':'pl-goods'}}}").replace("URL", server.url())));
        AppDriver d = new AppDriver("client-display");
        MainActivity main = linkBoard(d, "CLIENT");
        View board = d.screen(main, TvBoardFragment.class).getView();
        d.waitUntil("welcome picture shown", () -> background(board) == android.graphics.Color.GREEN
                && ((android.widget.ImageView) board.findViewById(R.id.image)).getDrawable() != null);
        assertEquals(View.GONE, board.findViewById(R.id.client_check_sub_view).getVisibility());
        d.shot(main, "client");
        d.destroy(main);
    }

    @Test
    public void acceptedErrandToMakeADocumentOpensACheckWithItsGoods() {
        state().add("quality_remarks", json("[{'id':'er-1','type':'errand','errand_type':'create_document','document_type':'SALE',"
                + "'comment':'Пробить латте','nomenclatures':['nom-latte'],'employee_accept':'NOT_VIEWED',"
                + "'user_id':'staff-2','date_incident':'" + java.time.LocalDate.now() + " 09:00:00'}]"));
        AppDriver d = new AppDriver("errand");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.NOTIFICATIONS);
        View screen = d.screen(main, NotificationsFragment.class).getView();
        RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_accept).performClick();
        ru.evvitra.pos.service.kassa.KassaService kassa = App.INSTANCE.getComponent().kassaService();
        d.waitUntil("check of the errand", () -> "er-1".equals(kassa.getCartByType(ru.evvitra.core.data.bo.enums.DocType.SALE).getErrandId())
                && !kassa.getCartByType(ru.evvitra.core.data.bo.enums.DocType.SALE).getPositionsList().isEmpty());
        assertEquals("Латте", kassa.getCartByType(ru.evvitra.core.data.bo.enums.DocType.SALE).getPositionsList().get(0).getName());
        assertTrue(server.json("quality_remarks").contains("ACCEPTED"));
    }
}
