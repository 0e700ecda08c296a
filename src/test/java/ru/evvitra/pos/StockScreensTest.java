package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.core.data.bo.marking.CrptDocumentState;
import ru.evvitra.core.data.bo.marking.CrptDocumentType;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsFragment;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardFragment;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListFragment;
import ru.evvitra.pos.ui.waybill.WaybillFragment;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectFragment;
import ru.evvitra.pos.ui.expires.ExpiresWizardFragment;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.shipment.ShipmentFragment;
import ru.evvitra.pos.ui.transfers.TransfersReportFragment;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersFragment;
import standin.backend.BackendServer;

/**
 * Inventory, shipment, transfers, expiries, equipment, waybill and beer taps, reached from the
 * start and the drawer against the back-end stand-in. Screens are saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StockScreensTest {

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

    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    private static KassaService kassa() {
        return App.INSTANCE.getComponent().kassaService();
    }

    private static void confirm(AppDriver d) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
    }

    @Test
    public void fullInventoryOpensTheInventoryDocument() {
        AppDriver d = new AppDriver("inventory");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.INVENTORY);
        InventoryWizardFragment wizard = ScreensDriver.find(d, main, InventoryWizardFragment.class);
        RecyclerView types = ScreensDriver.rows(d, wizard.getView().findViewById(R.id.list), 4);
        ScreensDriver.clickRow(d, types, main.getString(R.string.full_inventory_title));
        d.shot(wizard.getDialog(), "type");
        d.click(wizard.getView(), R.id.button_ok);
        d.waitUntil("inventory document", () -> kassa().getCurrentDocType() == DocType.INVENTORY_GOODS);
        d.shot(main, "document");
    }

    @Test
    public void shipmentFindsTheCounterpartyByInnAndOpensItsDocument() {
        AppDriver d = new AppDriver("shipment");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.SHIPMENT);
        ShipmentFragment sheet = ScreensDriver.find(d, main, ShipmentFragment.class);
        ((EditText) sheet.getView().findViewById(R.id.provider_view)).setText("5000000000");
        d.waitUntil("counterparty shown", () -> sheet.getView().findViewById(R.id.provider_bound).getVisibility() == View.VISIBLE);
        assertEquals("Молочная ферма", AppDriver.text(sheet.getView(), R.id.name));
        d.shot(sheet.getDialog(), "counterparty");
        d.click(sheet.getView(), R.id.button_ok);
        d.waitUntil("shipment document", () -> kassa().getCurrentDocType() == DocType.SHIPMENT);
        assertEquals("prov-1", kassa().getCartByType(DocType.SHIPMENT).provider.id);
    }

    @Test
    public void shipmentDropsTheCounterpartyWhenTheNewInnMatchesSeveral() {
        server.state().getAsJsonArray("providers").add(json("{'id':'prov-2','name':'Сыроварня','inn':'7700000009'}"));
        server.state().getAsJsonArray("providers").add(json("{'id':'prov-3','name':'Сыроварня на Мира','inn':'7700000009'}"));
        AppDriver d = new AppDriver("shipment-several");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.SHIPMENT);
        ShipmentFragment sheet = ScreensDriver.find(d, main, ShipmentFragment.class);
        android.widget.AutoCompleteTextView field = sheet.getView().findViewById(R.id.provider_view);
        field.setText("5000000000");
        d.waitUntil("counterparty shown", () -> sheet.getView().findViewById(R.id.provider_bound).getVisibility() == View.VISIBLE);
        // Two counterparties share the new INN: both are listed and neither is chosen yet.
        field.setText("7700000009");
        d.waitUntil("both listed", () -> field.getAdapter().getCount() == 4);
        assertFalse(sheet.getView().findViewById(R.id.button_ok).isEnabled());
    }

    @Test
    public void writeOffByExpiryTypeKeepsTheTypeOnTheDocument() {
        AppDriver d = new AppDriver("expires");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.EXPIRES);
        ExpiresWizardFragment sheet = ScreensDriver.find(d, main, ExpiresWizardFragment.class);
        ScreensDriver.clickRow(d, sheet.getView().findViewById(R.id.list), "Трое суток");
        d.shot(sheet.getDialog(), "types");
        d.click(sheet.getView(), R.id.button_ok);
        d.waitUntil("write-off document", () -> kassa().getCurrentDocType() == DocType.EXPIRES);
        assertEquals("exp-2", kassa().getCartByType(DocType.EXPIRES).expiresType.id);
    }

    /** A row of the transfers report: 5 at the start, 10 produced, the rest sold but the end count. */
    private static String transfer(String id, String name, int end) {
        return "{'nomenclature':{'id':'" + id + "','name':'" + name + "'},'start_count':{'amount':5},'end_count':{'amount':" + end + "},"
                + "'operations_stat':{'PRODUCED':{'amount':10},'INCOME_GOODS':{'amount':0},'MOVE_GOODS':{'amount':0},'SALE':{'amount':" + (15 - end) + "},'TOTAL_REJECT':{'amount':0}}}";
    }

    @Test
    public void transfersReportListsTheServerMovementsTheFilterKeeps() {
        server.state().add("transfers", json("[" + transfer("201", "Круассан", 0) + "," + transfer("205", "Круассан миндальный", 4) + "," + transfer("101", "Латте", 0) + "]"));
        AppDriver d = new AppDriver("transfers");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.TRANSFERS_REPORT);
        View screen = d.screen(main, TransfersReportFragment.class).getView();
        RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.list), 3);
        d.shot(main, "report");
        assertTrue(AppDriver.containsText(list, "Круассан"));
        // "Круас", sold out only: the plain croissant is left.
        ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter_button, 0);
        d.idle();
        View filter = d.sheet(main, TransfersReportFiltersFragment.class).getView();
        ((EditText) filter.findViewById(R.id.name_filter_field)).setText("Круас");
        ((android.widget.CheckBox) filter.findViewById(R.id.sold_out_only_checkbox)).setChecked(true);
        d.click(filter, R.id.button_ok);
        d.waitUntil("one row left", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && AppDriver.containsText(list, "Круассан") && !AppDriver.containsText(list, "Латте"));
        d.shot(main, "filtered");
        assertFalse(AppDriver.containsText(list, "миндальный"));
    }

    @Test
    public void beerTapsAreCreatedAndDeleted() {
        server.state().getAsJsonObject("organization").addProperty("beer_on_tap", true);
        AppDriver d = new AppDriver("taps");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.TAPS_LIST);
        TapsListFragment taps = d.screen(main, TapsListFragment.class);
        // The screen's menu is the toolbar's when the toolbar is the action bar.
        androidx.appcompat.widget.Toolbar toolbar = taps.getView().findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.taps_list_menu);
        toolbar.getMenu().performIdentifierAction(R.id.add_tap, 0);
        d.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_field)).setText("2");
        confirm(d);
        RecyclerView list = ScreensDriver.rows(d, taps.getView().findViewById(R.id.list), 2);
        d.shot(main, "taps");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.idle();
        android.app.AlertDialog actions = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        actions.getListView().performItemClick(null, actions.getListView().getCount() - 1, 0);
        d.idle();
        confirm(d);
        d.waitUntil("one tap left", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void crptDocumentWithAnErrorIsShownAndSentAgain() {
        server.state().getAsJsonObject("organization").addProperty("beer_on_tap", true);
        AppDriver d = new AppDriver("crpt");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        CrptDocument document = new CrptDocument("doc-1", null, null, CrptDocumentType.CONNECT_TAP, null, "nom-capp", "Капучино",
                new java.util.Date(), null, CrptDocumentState.ERROR, "Код не найден", null);
        App.INSTANCE.getComponent().crptDocumentRepository().insert(document).blockingAwait();
        ScreensDriver.open(d, main, NavigationItem.CRPT_DOCUMENTS);
        View screen = d.screen(main, CrptDocumentsFragment.class).getView();
        RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
        d.shot(main, "documents");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CrptDocumentCardFragment card = ScreensDriver.find(d, main, CrptDocumentCardFragment.class);
        assertTrue(AppDriver.containsText(card.getView(), "Код не найден"));
        d.shot(card.getDialog(), "card");
        d.click(card.getView(), R.id.button_repeat);
        d.waitUntil("sent again", () -> App.INSTANCE.getComponent().crptDocumentRepository().getAll().blockingGet().get(0).state != CrptDocumentState.ERROR);
    }

    @Test
    public void waybillFromTheProvidersLastPricesIsPosted() {
        App.INSTANCE.getComponent().preferencesHelper().setIsLandscapeMode(true);
        AppDriver d = new AppDriver("waybill");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.WAYBILL);
        View screen = d.screen(main, WaybillFragment.class).getView();
        ((EditText) screen.findViewById(R.id.waybill_number)).setText("WB-15");
        ((EditText) screen.findViewById(R.id.provider_view)).setText("5000000000");
        ProductsMultiSelectFragment products = ScreensDriver.find(d, main, ProductsMultiSelectFragment.class);
        ScreensDriver.clickRow(d, products.getView().findViewById(R.id.list), "Молоко");
        d.shot(products.getDialog(), "last-prices");
        d.click(products.getView(), R.id.button_ok);
        RecyclerView cart = ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
        ((EditText) cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.count)).setText("3");
        d.idle();
        d.shot(main, "waybill");
        d.click(screen, R.id.button_accept);
        d.waitUntil("waybill received", () -> server.json("receipts").contains("WB-15"));
        assertTrue(server.json("receipts").contains("prov-1"));
    }

    /** Opens the waybill in landscape for a provider's INN and puts Молоко into its cart; returns the screen. */
    private static View waybillWithMilk(AppDriver d) {
        App.INSTANCE.getComponent().preferencesHelper().setIsLandscapeMode(true);
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.WAYBILL);
        View screen = d.screen(main, WaybillFragment.class).getView();
        ((EditText) screen.findViewById(R.id.provider_view)).setText("5000000000");
        ProductsMultiSelectFragment products = ScreensDriver.find(d, main, ProductsMultiSelectFragment.class);
        ScreensDriver.clickRow(d, products.getView().findViewById(R.id.list), "Молоко");
        d.click(products.getView(), R.id.button_ok);
        ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
        return screen;
    }

    @Test
    public void waybillRowTakesATotalOverAZeroCountAndKeepsATypedTotal() {
        AppDriver d = new AppDriver("waybill-total");
        View screen = waybillWithMilk(d);
        RecyclerView cart = screen.findViewById(R.id.list);
        View row = cart.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.count)).setText("0");
        ((EditText) row.findViewById(R.id.total_price)).setText("100");
        ((EditText) row.findViewById(R.id.count)).setText("3");
        ((EditText) row.findViewById(R.id.total_price)).setText("100");
        cart.getAdapter().notifyDataSetChanged();
        d.idle();
        assertEquals("100.00", AppDriver.text(cart.findViewHolderForAdapterPosition(0).itemView, R.id.total_price));
        assertEquals(0, kassa().getCheckList().get(0).getManualPositionPrice().compareTo(new BigDecimal(100)));
    }

    @Test
    public void waybillTotalFollowsADeletedRow() {
        AppDriver d = new AppDriver("waybill-delete");
        View screen = waybillWithMilk(d);
        RecyclerView cart = screen.findViewById(R.id.list);
        View row = cart.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.count)).setText("3");
        ((EditText) row.findViewById(R.id.product_price)).setText("10");
        d.waitUntil("the row's total shown", () -> AppDriver.text(screen, R.id.total).equals(String.format("%1.2f", 30.0)));
        d.click(row, R.id.delete_button);
        d.waitUntil("row deleted", () -> kassa().getCheckList().isEmpty());
        // The totals are counted on the cart's thread after the removal; the shown total must follow.
        d.waitUntil("the total after the deletion", () -> AppDriver.text(screen, R.id.total).equals(String.format("%1.2f", 0.0)));
    }
}
