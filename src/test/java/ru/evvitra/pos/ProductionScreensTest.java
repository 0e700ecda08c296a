package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.navigation.NavigationItem;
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
        ru.evvitra.pos.service.ServiceTests.connectEgaisApp();
        server = BackendServer.start(0);
        App.INSTANCE.getComponent().preferencesHelper().setApiServer(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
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
        d.waitUntil("status sent", () -> state().getAsJsonArray("order_events").toString().contains("ASSEMBLED"));
    }

    @Test
    public void qualityRemarkOfTheDayIsAcceptedOnTheServer() {
        AppDriver d = new AppDriver("quality");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.NOTIFICATIONS);
        View screen = d.screen(main, NotificationsFragment.class).getView();
        RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
        d.shot(main, "remarks");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppDriver.containsText(row, "Пыль на витрине"));
        row.findViewById(R.id.button_accept).performClick();
        d.waitUntil("answer stored", () -> state().getAsJsonArray("quality_remarks").toString().contains("\"employee_accept\":\"ACCEPTED\""));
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
    }

    @Test
    public void acceptedErrandToMakeADocumentOpensACheckWithItsGoods() {
        state().add("quality_remarks", json("[{'id':'er-1','type':'errand','errand_type':'create_document','document_type':'SALE',"
                + "'comment':'Пробить латте','nomenclatures':['nom-latte'],'employee_accept':'NOT_VIEWED'}]"));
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
        assertTrue(state().getAsJsonArray("quality_remarks").toString().contains("ACCEPTED"));
    }
}
