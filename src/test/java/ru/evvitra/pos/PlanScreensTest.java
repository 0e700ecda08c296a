package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.plan.ProductionPlanFragment;
import ru.evvitra.pos.ui.plan.add.PlanAddElementFragment;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityFragment;
import ru.evvitra.pos.ui.plan.filter.PlanFilterFragment;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonFragment;
import ru.evvitra.pos.ui.plan.resources.ResourcesFragment;
import standin.backend.BackendServer;

/**
 * The production plan reached from the drawer against the back-end stand-in: its dashboard, a step
 * calculated on the server, category tabs, resources, releases per address, a reject reason that
 * stops the product, and the close of the shift when the server assigns another plan.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class PlanScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ProductionScreensTest.start();
        JsonObject plan = server.state().getAsJsonObject("plans").getAsJsonObject("plan-1");
        plan.addProperty("startTime", "2024-05-01 07:00:00");
        plan.addProperty("lastUpdated", "2024-05-01 06:00:00");
    }

    @After
    public void tearDown() {
        server.stop();
        // A new App per test where a device would start a new process: the default bus goes too.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    private JsonObject step() {
        return server.state().getAsJsonObject("plans").getAsJsonObject("plan-1").getAsJsonArray("plan_steps").get(0).getAsJsonObject();
    }

    /** Logs in, opens the plan, picks its step and starts it; returns the plan screen. */
    private View startStep(AppDriver d, MainActivity[] main) {
        main[0] = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main[0], NavigationItem.PRODUCTION_PLAN);
        View screen = d.screen(main[0], ProductionPlanFragment.class).getView();
        RecyclerView steps = ScreensDriver.rows(d, screen.findViewById(R.id.plan_steps_list), 1);
        steps.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.waitUntil("step offered", () -> screen.findViewById(R.id.start_step_bound).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static void selectTab(AppDriver d, View screen, String title) {
        TabLayout tabs = screen.findViewById(R.id.category_tab_layout);
        d.waitUntil("tab " + title, () -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).contains(title)
                        || tabs.getTabAt(i).getCustomView() != null && AppDriver.containsText(tabs.getTabAt(i).getCustomView(), title)) {
                    tabs.getTabAt(i).select();
                    return true;
                }
            }
            return false;
        });
        d.idle();
    }

    @Test
    public void stepCalculatedOnTheServerShowsDashboardCategoryTabsAndResources() {
        server.state().add("dashboard", json("[{'type':'WidgetPlanComplete','title':'План выпечки','progress':40},"
                + "{'type':'WidgetSoldOut','title':'Распродано','sold_out':2,'sold_out_list':['201','101']}]"));
        step().add("content", json("[{'id':'el-1','uuid':'nom-croissant','name':'Круассан','product_ext_id':201,'category_ext_id':2,'category_name':'Выпечка',"
                + "'type':'PRODUCE','phase':'NOT_STARTED','count':0,'uom':{'id':'uom-pcs','name':'Штука','short':'шт'},'amount_for_ttk':1,'count_for_address':[{'address_id':'0','amount':12,'auto':true}],"
                + "'formula':[{'nom_id':'dough','nomName':'Тесто','nomType':'semis','uomNameShort':'кг','amount':0.05,'amount_for_ttk':1,"
                + "'ingredients':[{'nom_id':'202','nomName':'Молоко 3.2%','nomType':'raw','uomNameShort':'л','amount':0.5,'amount_for_ttk':1}]}]},"
                + "{'id':'el-2','uuid':'nom-latte','name':'Латте','product_ext_id':101,'category_ext_id':1,'category_name':'Напитки',"
                + "'type':'PRODUCE','phase':'NOT_STARTED','count':0,'uom':{'id':'uom-pcs','name':'Штука','short':'шт'},'count_for_address':[{'address_id':'0','amount':5,'auto':true}]}]"));
        AppDriver d = new AppDriver("plan-calc");
        MainActivity[] main = new MainActivity[1];
        View screen = startStep(d, main);
        RecyclerView dashboard = ScreensDriver.rows(d, screen.findViewById(R.id.dashboard_list), 2);
        assertTrue(AppDriver.containsText(dashboard, "40%"));
        assertEquals("2", AppDriver.text(screen, R.id.sold_out_count));
        d.shot(main[0], "dashboard");
        d.click(screen, R.id.start_step_button);
        RecyclerView produce = ScreensDriver.rows(d, screen.findViewById(R.id.produce_list), 2);
        // The server's calculation gives each product its amount.
        d.waitUntil("amounts calculated", () -> AppDriver.containsText(produce, "12") && AppDriver.containsText(produce, "5"));
        d.shot(main[0], "step");
        produceRow(d, produce, "Круассан").performLongClick();
        d.idle();
        EditPlanQuantityFragment edit = d.sheet(main[0], EditPlanQuantityFragment.class);
        d.click(edit.getView(), R.id.button_accept);
        d.waitUntil("croissants released", () -> App.INSTANCE.getComponent().receiptRepository().getAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().stream()
                .anyMatch(r -> r.getAdditionalInfo() != null && "el-1".equals(r.getAdditionalInfo().planElementId)));
        selectTab(d, screen, "Напитки");
        d.waitUntil("drinks only", () -> produce.getAdapter().getItemCount() == 1 && AppDriver.containsText(produce, "Латте"));
        selectTab(d, screen, "РЕСУРСЫ");
        ScreensDriver.clickRow(d, ScreensDriver.rows(d, produce, 1), "Тесто");
        ResourcesFragment resources = d.sheet(main[0], ResourcesFragment.class);
        d.waitUntil("dough's milk", () -> AppDriver.containsText(resources.getView(), "Молоко"));
        d.shot(resources.getDialog(), "resources");
    }
    @Test
    public void elementRejectedForAReasonGoesToTheStopListAndAnotherPlanAsksToCloseTheShift() {
        server.state().getAsJsonObject("plans").getAsJsonObject("plan-1").addProperty("is_list_planning", true);
        // No limit of open steps: the open step is calculated again.
        server.state().getAsJsonObject("plans").getAsJsonObject("plan-1").getAsJsonObject("settings").addProperty("amount_calc_steps", 0);
        step().addProperty("volume", 40);
        step().add("content", json("[{'id':'el-1','uuid':'nom-croissant','name':'Круассан','product_ext_id':201,'category_ext_id':2,'category_name':'Выпечка',"
                + "'type':'PRODUCE','phase':'NOT_STARTED','count':0,'uom':{'id':'uom-pcs','name':'Штука','short':'шт'},'count_for_address':[{'address_id':'0','amount':12,'auto':true},"
                + "{'address_id':'wh-2','amount':8,'auto':true,'address':{'id':'wh-2','name':'Кофейня на Мира'}}]}]"));
        AppDriver d = new AppDriver("plan-reject");
        MainActivity[] main = new MainActivity[1];
        View screen = startStep(d, main);
        d.click(screen, R.id.start_step_button);
        RecyclerView produce = ScreensDriver.rows(d, screen.findViewById(R.id.produce_list), 1);
        produceRow(d, produce, "Круассан").performLongClick();
        d.idle();
        EditPlanQuantityFragment edit = d.sheet(main[0], EditPlanQuantityFragment.class);
        RecyclerView addresses = ScreensDriver.rows(d, edit.getView().findViewById(R.id.list), 2);
        assertTrue(texts(addresses), AppDriver.containsText(addresses, "Кофейня на Ленина") && AppDriver.containsText(addresses, "Кофейня на Мира"));
        d.shot(edit.getDialog(), "addresses");
        // Meanwhile the server assigns the plan of the next day.
        server.state().getAsJsonObject("plans").getAsJsonObject("plan-1").addProperty("startTime", "2024-05-02 07:00:00");
        // None for either address though the plan asks for some: the reason is asked.
        d.click(edit.getView(), R.id.t9_key_0);
        ScreensDriver.clickRow(d, addresses, "Кофейня на Мира");
        d.click(edit.getView(), R.id.t9_key_0);
        assertEquals("0", AppDriver.text(edit.getView(), R.id.total_count));
        d.click(edit.getView(), R.id.button_accept);
        PlanRejectReasonFragment reason = d.sheet(main[0], PlanRejectReasonFragment.class);
        ScreensDriver.clickRow(d, ScreensDriver.rows(d, reason.getView().findViewById(R.id.list), 4), "Не успеваю");
        d.shot(reason.getDialog(), "reason");
        d.click(reason.getView(), R.id.button_ok);
        d.waitUntil("stopped on the server", () -> server.json("stop_list").contains("201"));
        d.waitUntil("close shift asked", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
        d.sheet(main[0], ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment.class);
    }

    @Test
    public void productAddedByHandToTheStepAndCategoryFilterKeepsItsSteps() {
        server.state().getAsJsonObject("plans").getAsJsonObject("plan-1").addProperty("is_list_planning", true);
        // No limit of open steps: the open step is calculated again.
        server.state().getAsJsonObject("plans").getAsJsonObject("plan-1").getAsJsonObject("settings").addProperty("amount_calc_steps", 0);
        step().addProperty("volume", 40);
        step().addProperty("cat_id", "2");
        step().add("content", json("[{'id':'el-2','uuid':'nom-latte','name':'Латте','product_ext_id':101,'category_ext_id':1,'category_name':'Напитки',"
                + "'type':'PRODUCE','phase':'NOT_STARTED','count':0,'uom':{'id':'uom-pcs','name':'Штука','short':'шт'},'count_for_address':[{'address_id':'0','amount':5,'auto':true}]}]"));
        AppDriver d = new AppDriver("plan-add");
        MainActivity[] main = new MainActivity[1];
        View screen = startStep(d, main);
        // The plan kept from the first visit is a list one: the screen offers its add tile.
        ScreensDriver.open(d, main[0], NavigationItem.SALES);
        ScreensDriver.open(d, main[0], NavigationItem.PRODUCTION_PLAN);
        d.waitUntil("plan opened again", () -> ScreensDriver.current(main[0]) instanceof ProductionPlanFragment
                && ScreensDriver.current(main[0]).getView() != null && ScreensDriver.current(main[0]).getView() != screen);
        View again = ScreensDriver.current(main[0]).getView();
        ScreensDriver.rows(d, again.findViewById(R.id.plan_steps_list), 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        d.waitUntil("step offered", () -> again.findViewById(R.id.start_step_bound).getVisibility() == View.VISIBLE);
        d.click(again, R.id.start_step_button);
        RecyclerView produce = ScreensDriver.rows(d, again.findViewById(R.id.produce_list), 2);
        // The last tile adds products of the step's category by hand.
        produce.findViewHolderForAdapterPosition(produce.getAdapter().getItemCount() - 1).itemView.performClick();
        d.idle();
        PlanAddElementFragment add = d.sheet(main[0], PlanAddElementFragment.class);
        ScreensDriver.clickRow(d, ScreensDriver.rows(d, add.getView().findViewById(R.id.list), 1), "Круассан");
        d.shot(add.getDialog(), "add");
        d.click(add.getView(), R.id.button_save);
        d.waitUntil("added on the server", () -> step().getAsJsonArray("content").size() == 2);
        d.waitUntil("added on the server and shown", () -> AppDriver.containsText(produce, "Круассан"));
        ((androidx.appcompat.widget.Toolbar) again.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.plan_filter, 0);
        d.idle();
        PlanFilterFragment filter = d.sheet(main[0], PlanFilterFragment.class);
        ScreensDriver.clickRow(d, ScreensDriver.rows(d, filter.getView().findViewById(R.id.list), 2), "Напитки");
        d.click(filter.getView(), R.id.button_ok);
        // Only the drinks of the step are left in it.
        d.waitUntil("filtered", () -> !AppDriver.containsText(produce, "Круассан") && AppDriver.containsText(produce, "Латте"));
    }

    static String texts(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static View produceRow(AppDriver d, RecyclerView list, String name) {
        View[] row = new View[1];
        d.waitUntil("row " + name, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.containsText(list.getChildAt(i), name)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }
}
