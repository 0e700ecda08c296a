package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.orders.OrderScreenFragment;
import standin.backend.BackendServer;

/**
 * Orders, boards, kiosk, production plan, cameras, quality and time sheet, reached from the start
 * and the drawer against the back-end stand-in. Screens are saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductionScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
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
}
