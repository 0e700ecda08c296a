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

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.core.data.bo.marking.CrptDocumentState;
import ru.evvitra.core.data.bo.marking.CrptDocumentType;
import ru.evvitra.core.data.bo.marking.CrptGroupIds;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.egais.server.EgaisServerService;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.tap.SendCrptDocumentTask;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsFragment;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardFragment;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapFragment;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListFragment;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityFragment;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardFragment;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawFragment;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckFragment;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisFragment;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesFragment;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.marking.base.BaseMarkingFragment;
import ru.evvitra.pos.ui.move.AmountsToAddressFragment;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityFragment;
import ru.evvitra.pos.ui.waybill.WaybillFragment;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListFragment;
import ru.evvitra.standin.dadata.DaDataServer;
import standin.backend.BackendServer;
import standin.crpt.TrueApiServer;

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
        server = SaleScreensTest.freshStart();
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
        SaleScreensTest.tapProduct(d, main, category, product);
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
        // The parent is set before the posted goods are put into the cart, so wait for both.
        d.waitUntil("correction document", () -> kassa().getCurrentCart().getReceiptParent() != null && !cartNames().isEmpty());
        assertEquals(posted, kassa().getCurrentCart().getReceiptParent().getId());
        assertEquals(List.of("Латте"), cartNames());
    }

    @Test
    public void waybillFromAnEdoDocumentTakesItsNumberAndGoods() {
        server.state().getAsJsonObject("edo_docs").add("prov-1", json("[{'receipt':{'products':[{'id':'202','count':4,'price':75,'price_w_discount':75,"
                + "'uom_id':'uom-kg','tax':{'id':'tax-0','name':'Без НДС','tax_value':null,'tax_included':true}}],"
                + "'additionalInfo':{'number':'EDO-7','date':'2026-12-16 10:00:00','edoDocumentId':'edo-1'},'total_w_discount':300,'products_amount':4}}]"));
        AppDriver d = new AppDriver("waybill-edo");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.WAYBILL);
        View screen = d.screen(main, WaybillFragment.class).getView();
        ((EditText) screen.findViewById(R.id.provider_view)).setText("5000000000");
        EdoDocsListFragment docs = ScreensDriver.find(d, main, EdoDocsListFragment.class);
        ScreensDriver.clickRow(d, docs.getView().findViewById(R.id.list), "EDO-7");
        d.shot(docs.getDialog(), "documents");
        SaleScreensTest.later(d);
        d.click(docs.getView(), R.id.button_ok);
        d.waitUntil("document's number", () -> AppDriver.text(screen, R.id.waybill_number).equals("EDO-7"));
        assertEquals(List.of("Молоко 3.2%"), cartNames());
        d.shot(main, "waybill");
        assertFalse(screen.findViewById(R.id.waybill_number).isEnabled());
        d.click(screen, R.id.button_accept);
        d.waitUntil("waybill received", () -> server.json("receipts").contains("edo-1"));
    }

    @Test
    public void waybillLooksAnUnknownInnUpAndCreatesTheProvider() throws Exception {
        try (DaDataServer daData = new DaDataServer()) {
            daData.addParty("7701001238", "770101001", "1027700000001", "ООО Хлебозавод", "г. Москва, ул. Мельничная, 3");
            ShadowRemoteHosts.ROUTES.put("suggestions.dadata.ru", daData.getUrl());
            AppDriver d = new AppDriver("waybill-inn");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            ScreensDriver.open(d, main, NavigationItem.WAYBILL);
            View screen = d.screen(main, WaybillFragment.class).getView();
            ((EditText) screen.findViewById(R.id.provider_view)).setText("7701001238");
            d.waitUntil("offer to create", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(AppDriver.containsText(offer.getWindow().getDecorView(), "ООО Хлебозавод"));
            d.shot(offer, "create-provider");
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            d.waitUntil("provider created", () -> !App.INSTANCE.getComponent().providerRepository().getByInn("7701001238").blockingGet().isEmpty());
            assertEquals(List.of("7701001238"), daData.queries);
            assertTrue(server.json("providers").contains("770101001"));
        }
    }

    @Test
    public void requestQuantityIsRaisedToTheMinimumAndRoundedUpToTheQuantum() {
        server.state().getAsJsonArray("requests").add(json("{'nomenclature':{'uuid':'nom-croissant','id':'201','name':'Круассан'},"
                + "'min_request':10,'quantum':6,'recommend_request':12,'remainders':3,'limit':40,'day_reserve':2,'loss_average':1,'day_reserve_limit':5}"));
        AppDriver d = new AppDriver("requests");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.REQUESTS);
        d.waitUntil("request document", () -> kassa().getCurrentDocType() == DocType.REQUEST);
        SaleScreensTest.tapProduct(d, main, "Выпечка", "Круассан");
        RequestEditQuantityFragment edit = d.sheet(main, RequestEditQuantityFragment.class);
        d.waitUntil("request parameters", () -> AppDriver.text(edit.getView(), R.id.quantum).contains("6"));
        d.shot(edit.getDialog(), "quantity");
        ((EditText) edit.getView().findViewById(R.id.position_quantity_field)).setText("7");
        d.click(edit.getView(), R.id.button_accept);
        d.waitUntil("quantity 12", () -> kassa().getCheckList().size() == 1 && kassa().getCheckList().get(0).getQuantity().intValue() == 12);
        d.shot(main, "request");
    }

    @Test
    public void moveOfGoodsTakesTheAddressesAmountsAndIsPostedToThatStore() {
        server.state().getAsJsonArray("requests").add(json("{'address_id':'wh-2','address':{'id':'wh-2','name':'Склад','address':'ул. Заводская, 5'},"
                + "'nomenclatures':{'201':{'price':120,'amount':5}}}"));
        AppDriver d = new AppDriver("move");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.MOVE);
        AmountsToAddressFragment amounts = d.sheet(main, AmountsToAddressFragment.class);
        ScreensDriver.clickRow(d, amounts.getView().findViewById(R.id.list), "Склад");
        d.shot(amounts.getDialog(), "amounts");
        d.click(amounts.getView(), R.id.button_ok);
        d.waitUntil("the address's goods", () -> cartNames().equals(List.of("Круассан")) && kassa().getCurrentCart().store != null);
        accept(d, main);
        DocumentConfirmFragment confirm = d.sheet(main, DocumentConfirmFragment.class);
        d.shot(confirm.getDialog(), "confirm");
        SaleScreensTest.later(d);
        d.click(confirm.getView(), R.id.button_accept);
        d.waitUntil("move posted", () -> server.json("receipts").contains("wh-2"));
    }

    @Test
    public void equipmentSetsTheQuantityPerAddressTotalsItAndSendsTheMoves() {
        server.state().getAsJsonArray("requests").add(json("{'address_id':'wh-2','address':{'id':'wh-2','name':'Склад','address':'ул. Заводская, 5'},"
                + "'nomenclatures':{'201':{'price':120,'amount':5}}}"));
        AppDriver d = new AppDriver("equipment");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.EQUIPMENT);
        View grid = ScreensDriver.find(d, main, EquipmentGridFragment.class).getView();
        View document = ScreensDriver.find(d, main, EquipmentDocumentFragment.class).getView();
        d.waitUntil("the address in the document", () -> AppDriver.containsText(document.findViewById(R.id.list), "Склад"));
        SaleScreensTest.tap(d, grid.findViewById(R.id.grid), "Круассан");
        RecyclerView addresses = grid.findViewById(R.id.grid);
        d.waitUntil("addresses of the product", () -> AppDriver.containsText(addresses, "ул. Заводская"));
        d.shot(main, "addresses");
        for (int i = 0; i < addresses.getChildCount(); i++) {
            if (AppDriver.containsText(addresses.getChildAt(i), "Склад")) addresses.getChildAt(i).performLongClick();
        }
        d.idle();
        EquipmentEditQuantityFragment edit = d.sheet(main, EquipmentEditQuantityFragment.class);
        d.click(edit.getView(), R.id.t9_key_8);
        d.shot(edit.getDialog(), "quantity");
        d.click(edit.getView(), R.id.button_accept);
        d.waitUntil("total of the address", () -> AppDriver.text(document, R.id.total_summ).contains("960") && AppDriver.containsText(addresses, "8"));
        d.shot(main, "totals");
        d.click(document, R.id.send_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.waitUntil("move sent", () -> server.json("receipts").contains("wh-2"));
        assertTrue(receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.MOVE_GOODS
                && r.getPositions().get(0).getQuantity().intValue() == 8));
    }

    @Test
    public void equipmentCategoryBehindTheBackTileLoadsItsLastPageIntoTheLastTiles() {
        JsonObject planned = new JsonObject();
        for (int i = 1; i <= 50; i++) {
            server.state().getAsJsonArray("nomenclatures").add(json("{'id':'" + (400 + i) + "','uuid':'nom-bun-" + i + "','parent_id':'2','parent_uuid':'cat-bakery',"
                    + "'name':'Булочка " + i + "','type':'product','price':50,'prices':{'-1':50},'priority':" + i + ",'uom':{'id':'uom-pcs','name':'Штука','short':'шт'}}"));
            planned.add(String.valueOf(400 + i), json("{'price':50,'amount':1}"));
        }
        JsonObject request = json("{'address_id':'wh-2','address':{'id':'wh-2','name':'Склад','address':'ул. Заводская, 5'}}").getAsJsonObject();
        request.add("nomenclatures", planned);
        server.state().getAsJsonArray("requests").add(request);
        App.INSTANCE.getComponent().preferencesHelper().setIsLandscapeMode(false);
        AppDriver d = new AppDriver("equipment-pages");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.EQUIPMENT);
        RecyclerView grid = ScreensDriver.find(d, main, EquipmentGridFragment.class).getView().findViewById(R.id.grid);
        SaleScreensTest.tap(d, grid, "Выпечка");
        d.waitUntil("the back tile and 50 products", () -> grid.getAdapter().getItemCount() == 51);
        grid.scrollToPosition(50);
        // The page past the first 45 products loads once their tiles show; each of them is bound then.
        d.waitUntil("the last product bound", () -> grid.findViewHolderForAdapterPosition(50) != null
                && grid.findViewHolderForAdapterPosition(50).itemView.hasOnClickListeners());
        grid.findViewHolderForAdapterPosition(50).itemView.performClick();
        d.waitUntil("its address", () -> AppDriver.containsText(grid, "ул. Заводская"));
    }

    private static final String BEER_MARK = "0104600000000031215Abc12\u001d93dGVz";

    private void beerOnTap() {
        server.state().getAsJsonObject("organization").addProperty("beer_on_tap", true);
        server.state().getAsJsonArray("nomenclatures").add(json("{'id':'301','uuid':'nom-beer','parent_id':'1','parent_uuid':'cat-drinks','name':'Пиво светлое',"
                + "'type':'resell','price':200,'prices':{'-1':200},'priority':4,'package_type':'DRY','marking_type':'BEER','alcohol_product_kind_code':500,"
                + "'alc_code_list':['0300000000000000001'],'tare_volume':30,'bar_codes':['04600000000031'],'uom':{'id':'uom-pcs','name':'Штука','short':'шт'}}"));
    }

    private static List<Tap> taps() {
        return App.INSTANCE.getComponent().tapRepository().getAll().subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<CrptDocument> crptDocuments() {
        return App.INSTANCE.getComponent().crptDocumentRepository().getAll().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Waits for the document's state; the sending task's pause between rounds is cut short, as time passing would. */
    private static void waitForState(AppDriver d, CrptDocumentState state) {
        d.waitUntil("document " + state, () -> {
            synchronized (SendCrptDocumentTask.monitor) {
                SendCrptDocumentTask.monitor.notifyAll();
            }
            return !crptDocuments().isEmpty() && crptDocuments().get(0).state == state;
        });
    }

    /** The app binds the EGAIS app (which signs the documents) again every 15 s until it answers. */
    private static void egaisBound(AppDriver d) {
        d.waitUntil("EGAIS app bound", () -> App.INSTANCE.getComponent().egaisService().isServiceAvailable());
    }

    /** Taps the tap's row and picks the action of the list. */
    private static void tapAction(AppDriver d, RecyclerView list, String action) {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.idle();
        android.app.AlertDialog actions = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < actions.getListView().getCount(); i++) {
            if (actions.getListView().getItemAtPosition(i).toString().contains(action)) actions.getListView().performItemClick(null, i, 0);
        }
        d.idle();
    }

    @Test
    public void tapIsConnectedWithItsProductExpiryAndVolumeItsDocumentSentToTheTrueApiThenDisconnected() throws Exception {
        beerOnTap();
        try (TrueApiServer trueApi = TrueApiServer.start("-")) {
            ShadowRemoteHosts.ROUTES.put("markirovka.crpt.ru", trueApi.url());
            AppDriver d = new AppDriver("tap-connect");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            ScreensDriver.open(d, main, NavigationItem.TAPS_LIST);
            TapsListFragment tapsScreen = d.screen(main, TapsListFragment.class);
            App.INSTANCE.getComponent().tapService().createTaps(1);
            egaisBound(d);
            int egaisDocuments = EgaisServerService.ACCEPTED.size();
            RecyclerView list = ScreensDriver.rows(d, tapsScreen.getView().findViewById(R.id.list), 1);
            tapAction(d, list, "Поставить на кран");
            BaseMarkingFragment marking = d.sheet(main, BaseMarkingFragment.class);
            EventBus.getDefault().post(new BarCodeEvent(BEER_MARK));
            d.waitUntil("mark taken", () -> marking.getView().findViewById(R.id.button_accept).getVisibility() == View.VISIBLE);
            d.click(marking.getView(), R.id.button_accept);
            ConnectTapFragment connect = d.sheet(main, ConnectTapFragment.class);
            d.waitUntil("product of the mark", () -> AppDriver.text(connect.getView(), R.id.selected_product).contains("Пиво светлое"));
            ((EditText) connect.getView().findViewById(R.id.volume)).setText("30");
            d.click(connect.getView(), R.id.button_connect_tap);
            assertEquals("Срок годности не может быть меньше текущей даты", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            d.click(connect.getView(), R.id.expire_date_complete_text_view);
            android.app.DatePickerDialog expiry = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            java.util.Calendar inAMonth = java.util.Calendar.getInstance();
            inAMonth.add(java.util.Calendar.MONTH, 1);
            expiry.updateDate(inAMonth.get(java.util.Calendar.YEAR), inAMonth.get(java.util.Calendar.MONTH), inAMonth.get(java.util.Calendar.DAY_OF_MONTH));
            expiry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            d.idle();
            d.shot(connect.getDialog(), "connect");
            d.click(connect.getView(), R.id.button_connect_tap);
            d.waitUntil("tap connected", () -> taps().get(0).isConnected());
            assertEquals(30.0, taps().get(0).volume, 0.001);
            d.waitUntil("tap's product shown", () -> AppDriver.containsText(list, "Пиво светлое"));
            d.shot(main, "taps");
            assertEquals(egaisDocuments + 1, EgaisServerService.ACCEPTED.size());

            waitForState(d, CrptDocumentState.ACCEPTED);
            TrueApiServer.Document sent = trueApi.documents().values().iterator().next();
            assertEquals("beer", sent.group.toLowerCase(java.util.Locale.ROOT));
            JsonObject code = sent.body.getAsJsonArray("codes").get(0).getAsJsonObject();
            assertEquals(BEER_MARK, code.get("cis").getAsString());
            // The code's dates go as "yyyy-MM-dd" (the True API refuses a document with others).
            assertEquals(java.time.LocalDate.now().toString(), code.get("connectDate").getAsString());
            assertEquals(String.format("%tF", inAMonth), code.get("expirationDate").getAsString());
            ScreensDriver.open(d, main, NavigationItem.CRPT_DOCUMENTS);
            View documents = d.screen(main, CrptDocumentsFragment.class).getView();
            RecyclerView rows = ScreensDriver.rows(d, documents.findViewById(R.id.list), 1);
            assertTrue(AppDriver.containsText(rows, "Пиво светлое"));
            d.shot(main, "documents");

            ScreensDriver.open(d, main, NavigationItem.TAPS_LIST);
            TapsListFragment again = d.screen(main, TapsListFragment.class);
            tapAction(d, ScreensDriver.rows(d, again.getView().findViewById(R.id.list), 1), "Снять с крана");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            d.waitUntil("tap free", () -> !taps().get(0).isConnected());
        }
    }

    @Test
    public void crptDocumentStuckWithoutTheTrueApiIsStoppedByHandThenRepeatedAndSent() throws Exception {
        server.state().getAsJsonObject("organization").addProperty("beer_on_tap", true);
        try (TrueApiServer trueApi = TrueApiServer.start("-")) {
            // First the marking system can't be reached: a loopback port nobody listens on.
            java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
            ShadowRemoteHosts.ROUTES.put("markirovka.crpt.ru", "http://127.0.0.1:" + closed.getLocalPort());
            closed.close();
            AppDriver d = new AppDriver("crpt-stop");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            CrptDocument document = new CrptDocument("doc-2", null, "1", CrptDocumentType.CONNECT_TAP, CrptGroupIds.BEER, "301", "Пиво светлое",
                    new java.util.Date(), null, CrptDocumentState.CREATED, "", "{'codes':[{'cis':'0104600000000031215Abc12'}],'participantInn':'7700000000'}".replace('\'', '"'));
            App.INSTANCE.getComponent().crptDocumentRepository().insert(document).blockingAwait();
            egaisBound(d);
            ScreensDriver.open(d, main, NavigationItem.CRPT_DOCUMENTS);
            View screen = d.screen(main, CrptDocumentsFragment.class).getView();
            d.waitUntil("no connection noted", () -> {
                synchronized (SendCrptDocumentTask.monitor) {
                    SendCrptDocumentTask.monitor.notifyAll();
                }
                return crptDocuments().get(0).errorBody.startsWith("Нет связи");
            });
            RecyclerView list = ScreensDriver.rows(d, screen.findViewById(R.id.list), 1);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            CrptDocumentCardFragment card = ScreensDriver.find(d, main, CrptDocumentCardFragment.class);
            d.shot(card.getDialog(), "card");
            ((androidx.appcompat.widget.Toolbar) card.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.delete_button, 0);
            d.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            d.idle();
            d.waitUntil("stopped", () -> crptDocuments().get(0).state == CrptDocumentState.ERROR);
            assertTrue(crptDocuments().get(0).errorBody.endsWith("Документ отменен вручную"));

            ShadowRemoteHosts.ROUTES.put("markirovka.crpt.ru", trueApi.url());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            CrptDocumentCardFragment errorCard = ScreensDriver.find(d, main, CrptDocumentCardFragment.class);
            d.click(errorCard.getView(), R.id.button_repeat);
            waitForState(d, CrptDocumentState.ACCEPTED);
            assertEquals(1, trueApi.documents().size());
        }
    }
}
