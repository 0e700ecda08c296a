package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import java.util.stream.Collectors;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.service.kassa.AppKassaService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment;
import ru.evvitra.pos.ui.grid.GridFragment;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardFragment;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawFragment;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckFragment;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisFragment;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesFragment;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import standin.backend.BackendServer;

/**
 * Inventory by category, its confirmation and correction, waybill partners, requests, moves,
 * equipment, beer taps and their marking documents, reached from the start and the drawer against
 * the back-end stand-in (and the DaData and True API stand-ins, routed to loopback by
 * ShadowRemoteHosts). Screens are saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w1024dp-h640dp-land-mdpi", shadows = ShadowRemoteHosts.class)
public class StockDocumentsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field lastClick = ru.evvitra.pos.ui.custom.OnSingleClickListener.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server = BackendServer.start(0);
        App.INSTANCE.getComponent().preferencesHelper().setApiServer(server.url());
        // Screens and kassa services of earlier Apps in this JVM stay on the process-wide bus
        // (see SaleScreensTest.setUp); a new process has only this app's.
        EventBus bus = EventBus.getDefault();
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        Object current = App.INSTANCE.getComponent().kassaService();
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(bus)).keySet())) {
            boolean staleScreen = subscriber.getClass().getName().startsWith("ru.evvitra.pos.ui.");
            if (staleScreen || subscriber instanceof AppKassaService && subscriber != current) bus.unregister(subscriber);
        }
        java.lang.reflect.Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        java.lang.reflect.Field active = poster.get(bus).getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster.get(bus), false);
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowRemoteHosts.ROUTES.clear();
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    private static KassaService kassa() {
        return App.INSTANCE.getComponent().kassaService();
    }

    private static List<String> cartNames() {
        return kassa().getCheckList().stream().map(ReceiptPosition::getName).collect(Collectors.toList());
    }

    private static List<Receipt> receipts() {
        return App.INSTANCE.getComponent().receiptRepository().getAll().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The staff member's role settings (inventory checks and the like), before the login. */
    private JsonObject roleSettings() {
        return server.state().getAsJsonArray("staff").get(1).getAsJsonObject().getAsJsonObject("role").getAsJsonObject("settings");
    }

    /** Opens the inventory wizard and picks the type by its title. */
    private static InventoryWizardFragment inventoryOfType(AppDriver d, MainActivity main, int title) {
        ScreensDriver.open(d, main, NavigationItem.INVENTORY);
        InventoryWizardFragment wizard = ScreensDriver.find(d, main, InventoryWizardFragment.class);
        ScreensDriver.clickRow(d, ScreensDriver.rows(d, wizard.getView().findViewById(R.id.list), 4), main.getString(title));
        d.click(wizard.getView(), R.id.button_ok);
        return wizard;
    }

    /** Taps the category in the side panel, then the product on the document's grid. */
    private static void addFromGrid(AppDriver d, MainActivity main, String category, String product) {
        View grid = ScreensDriver.find(d, main, GridFragment.class).getView();
        SaleScreensTest.tap(d, grid.findViewById(R.id.categories), category);
        SaleScreensTest.tap(d, grid.findViewById(R.id.grid), product);
        d.waitUntil(product + " in the document", () -> cartNames().contains(product));
    }

    private static void accept(AppDriver d, MainActivity main) {
        SaleScreensTest.later(d);
        d.click(ScreensDriver.find(d, main, CheckFragment.class).getView(), R.id.accept_button);
    }

    @Test
    public void inventoryByCategoryTakesEveryGoodOfTheCategory() {
        AppDriver d = new AppDriver("inventory-category");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        InventoryWizardFragment wizard = inventoryOfType(d, main, R.string.partial_category_inventory_title);
        InventoryCategoriesFragment categories = ScreensDriver.find(d, main, InventoryCategoriesFragment.class);
        ScreensDriver.clickRow(d, ScreensDriver.rows(d, categories.getView().findViewById(R.id.list), 2), "Напитки");
        d.shot(wizard.getDialog(), "categories");
        d.click(wizard.getView(), R.id.button_ok);
        d.waitUntil("category document", () -> kassa().getCurrentDocType() == DocType.PART_INVENTORY_GOODS && kassa().getCheckList().size() == 3);
        assertTrue(cartNames().containsAll(List.of("Латте", "Капучино", "Чай чёрный")));
    }

    @Test
    public void inventoryConfirmationTurnsSemisIntoRawAndRechecksAgainstTheServersRemainders() {
        roleSettings().addProperty("inventory_semis_to_raw", "ASK");
        roleSettings().addProperty("inventory_check", "ALL");
        server.state().getAsJsonArray("nomenclatures").add(json("{'id':'204','uuid':'nom-dough','parent_id':'2','parent_uuid':'cat-bakery','name':'Тесто',"
                + "'type':'semis','price':0,'prices':{'-1':0},'priority':8,'uom':{'id':'uom-kg','name':'Килограмм','short':'кг'}}"));
        server.state().getAsJsonObject("recipes").add("204", json("[{'id':'202','amount':0.5}]"));
        AppDriver d = new AppDriver("inventory-confirm");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        inventoryOfType(d, main, R.string.full_inventory_title);
        d.waitUntil("inventory document", () -> kassa().getCurrentDocType() == DocType.INVENTORY_GOODS);
        addFromGrid(d, main, "Напитки", "Латте");
        addFromGrid(d, main, "Выпечка", "Тесто");
        accept(d, main);

        InventoryConfirmWizardFragment wizard = ScreensDriver.find(d, main, InventoryConfirmWizardFragment.class);
        InventorySemisFragment semis = ScreensDriver.find(d, main, InventorySemisFragment.class);
        ScreensDriver.rows(d, semis.getView().findViewById(R.id.list), 1);
        d.shot(wizard.getDialog(), "semis");
        d.click(wizard.getView(), R.id.button_ok);
        InventoryRawFragment raw = ScreensDriver.find(d, main, InventoryRawFragment.class);
        ScreensDriver.clickRow(d, raw.getView().findViewById(R.id.list), "Молоко");
        d.shot(wizard.getDialog(), "raw");
        d.click(wizard.getView(), R.id.button_ok);
        InventoryRecheckFragment recheck = ScreensDriver.find(d, main, InventoryRecheckFragment.class);
        RecyclerView differ = ScreensDriver.rows(d, recheck.getView().findViewById(R.id.list), 1);
        assertTrue(AppDriver.containsText(differ, "Латте"));
        d.shot(wizard.getDialog(), "recheck");
        d.click(wizard.getView(), R.id.button_ok);
        d.waitUntil("goods to recount marked", () -> kassa().getCurrentCart().getHighlightedProductsIds().contains("101"));
        assertTrue(cartNames().contains("Молоко 3.2%"));
        assertFalse(cartNames().contains("Тесто"));
    }

    @Test
    public void inventoryCorrectionReopensThePostedInventory() {
        AppDriver d = new AppDriver("inventory-correction");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        inventoryOfType(d, main, R.string.full_inventory_title);
        d.waitUntil("inventory document", () -> kassa().getCurrentDocType() == DocType.INVENTORY_GOODS);
        addFromGrid(d, main, "Напитки", "Латте");
        accept(d, main);
        DocumentConfirmFragment confirm = d.sheet(main, DocumentConfirmFragment.class);
        SaleScreensTest.later(d);
        d.click(confirm.getView(), R.id.button_accept);
        d.waitUntil("inventory posted", () -> receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.INVENTORY_GOODS));
        String posted = receipts().stream().filter(r -> r.getDocumentType() == DocType.INVENTORY_GOODS).findFirst().get().getId();

        InventoryWizardFragment wizard = inventoryOfType(d, main, R.string.correction_inventory_title);
        InventoryCorrectionFragment correction = ScreensDriver.find(d, main, InventoryCorrectionFragment.class);
        RecyclerView list = ScreensDriver.rows(d, correction.getView().findViewById(R.id.list), 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.idle();
        d.shot(wizard.getDialog(), "correction");
        d.click(wizard.getView(), R.id.button_ok);
        d.waitUntil("correction document", () -> kassa().getCurrentCart().getReceiptParent() != null);
        assertEquals(posted, kassa().getCurrentCart().getReceiptParent().getId());
        assertEquals(List.of("Латте"), cartNames());
    }
}
