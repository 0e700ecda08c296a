package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.pay.uralprombank_sbp.api.UralprombankSbpConnectionFactory;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoFragment;
import ru.evvitra.pos.ui.check.modifier.ModifiersFragment;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingFragment;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateFragment;
import ru.evvitra.pos.service.events.BarCodeEvent;
import org.greenrobot.eventbus.EventBus;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectFragment;
import ru.evvitra.pos.ui.check.cash.PayCashFragment;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentFragment;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptFragment;
import ru.evvitra.pos.ui.client.ClientFragment;
import ru.evvitra.pos.ui.grid.GridFragment;
import ru.evvitra.pos.ui.promo.list.PromoListFragment;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.pay.status.PayStatusFragment;
import ru.evvitra.pos.ui.store.StoresFragment;
import ru.evvitra.standin.pay.SbpServer;
import ru.evvitra.standin.pay.UcsTerminal;
import standin.backend.BackendServer;

/**
 * More of the sale screen and its payment: search, comment, electronic receipt, the move document
 * with its store, card payment with a choice of terminals and the SBP QR. Reached from the start as
 * a cashier reaches them; screens are saved under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w1024dp-h640dp-land-mdpi")
public class CheckScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = SaleScreensTest.freshStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ru.evvitra.pos.service.kassa.KassaService kassa() {
        return App.INSTANCE.getComponent().kassaService();
    }

    @Test
    public void searchFindsAProductAndTapAddsIt() {
        AppDriver d = new AppDriver("search");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View grid = SaleScreensTest.part(d, main, GridFragment.class).getView();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setIconified(false);
        search.setQuery("Круас", false);
        d.idle();
        SaleScreensTest.tapShown(d, () -> SaleScreensTest.gridList(main, R.id.grid), "Круассан");
        d.shot(main, "found");
        View check = SaleScreensTest.part(d, main, CheckFragment.class).getView();
        d.waitUntil("croissant in the check", () -> AppDriver.containsText(check.findViewById(R.id.list), "Круассан"));
    }

    @Test
    public void commentIsKeptOnTheCheck() {
        AppDriver d = new AppDriver("comment");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = SaleScreensTest.sellLatte(d, main);
        d.click(check, R.id.add_receipt_comment_button);
        ReceiptCommentFragment comment = d.sheet(main, ReceiptCommentFragment.class);
        ((EditText) comment.getView().findViewById(R.id.comment_field)).setText("Без сахара");
        d.shot(comment.getDialog(), "comment");
        d.click(comment.getView(), R.id.button_ok);
        d.waitUntil("comment on the cart", () -> kassa().getCurrentCart().getDeliveryInfo() != null
                && "Без сахара".equals(kassa().getCurrentCart().getDeliveryInfo().getComment()));
    }

    @Test
    public void electronicReceiptGoesToTheBuyersEmail() {
        AppDriver d = new AppDriver("electron");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = SaleScreensTest.sellLatte(d, main);
        SaleScreensTest.menu(d, check, R.id.electron_receipt_button);
        ElectronReceiptFragment electron = d.sheet(main, ElectronReceiptFragment.class);
        ((EditText) electron.getView().findViewById(R.id.email_field)).setText("buyer@example.org");
        d.shot(electron.getDialog(), "electron");
        d.click(electron.getView(), R.id.button_accept);
        d.click(check, R.id.pay_cash_button);
        d.click(d.sheet(main, PayCashFragment.class).getView(), R.id.button_accept);
        d.waitUntil("receipt with the email", () -> SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SALE
                && "buyer@example.org".equals(r.getClientEmail())));
    }

    @Test
    public void moveOfGoodsAsksForTheStoreAndIsSaved() {
        AppDriver d = new AppDriver("move");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.MOVE);
        d.waitUntil("move document", () -> kassa().getCurrentDocType() == DocType.MOVE_GOODS);
        View check = SaleScreensTest.sellLatte(d, main);
        d.shot(main, "move-check");
        d.click(check, R.id.accept_button);
        StoresFragment stores = d.sheet(main, StoresFragment.class);
        SaleScreensTest.tap(d, stores.getView().findViewById(R.id.list), "Склад");
        d.shot(stores.getDialog(), "stores");
        SaleScreensTest.later(d);
        d.click(stores.getView(), R.id.button_ok);
        d.waitUntil("move saved", () -> SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.MOVE_GOODS));
    }

    @Test
    public void cardPaymentOffersTheTerminalsAndShowsTheSbpQrUntilPaid() throws Exception {
        try (UcsTerminal ignored = ShiftJournalScreensTest.terminal(100_000);
             SbpServer sbp = new SbpServer("secret-token", "MA0000012345")) {
            Device device = new Device();
            device.setId("sbp-1");
            device.setName("СБП");
            device.setType(DeviceType.TERMINAL);
            device.setDeviceDriverInfo(DeviceDriverInfo.URALPROMBANK_SBP);
            device.setSettingsJson("{\"apiUrl\":\"" + sbp.getUrl() + "\",\"token\":\"secret-token\",\"merchantId\":\"MA0000012345\"}");
            App.INSTANCE.getComponent().deviceRepository().insert(device).blockingAwait();
            UralprombankSbpConnectionFactory.close();
            App.INSTANCE.getComponent().paymentSystemFactory().reset();
            AppDriver d = new AppDriver("terminals");
            MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
            d.click(SaleScreensTest.sellLatte(d, main), R.id.pay_card_button);
            TerminalSelectFragment select = d.sheet(main, TerminalSelectFragment.class);
            RecyclerView terminals = ScreensDriver.rows(d, select.getView().findViewById(R.id.terminals_list), 2);
            d.shot(select.getDialog(), "choice");
            SaleScreensTest.tap(d, terminals, "СБП");
            PayStatusFragment status = d.sheet(main, PayStatusFragment.class);
            d.waitUntil("QR shown", () -> status.getView().findViewById(R.id.qr_img).getVisibility() == View.VISIBLE);
            d.shot(status.getDialog(), "qr");
            java.lang.reflect.Field orders = SbpServer.class.getDeclaredField("orders");
            orders.setAccessible(true);
            String qrId = ((Map<String, ?>) orders.get(sbp)).keySet().iterator().next();
            assertTrue(sbp.pay(qrId));
            d.waitUntil("paid by SBP", () -> SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SALE
                    && (r.getState() == ReceiptState.SENDING || r.getState() == ReceiptState.SUCCESS)));
        } finally {
            UralprombankSbpConnectionFactory.close();
        }
    }

    /** The confirmation opened with arguments that carry no amount shows the cart's total. */
    @Test
    public void confirmationWithoutAnAmountShowsTheCartTotal() {
        AppDriver d = new AppDriver("confirm-no-amount");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        SaleScreensTest.sellLatte(d, main);
        main.navigateTo(ru.evvitra.pos.service.navigation.Screen.DOCUMENT_CONFIRM, false, new android.os.Bundle());
        DocumentConfirmFragment confirm = d.sheet(main, DocumentConfirmFragment.class);
        d.waitUntil("total", () -> !AppDriver.text(confirm.getView(), R.id.total_price).isEmpty());
        assertEquals("180,00", AppDriver.text(confirm.getView(), R.id.total_price));
    }

    @Test
    public void productionDocumentIsSavedAfterItsConfirmation() {
        AppDriver d = new AppDriver("produced");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        ScreensDriver.open(d, main, NavigationItem.PRODUCED);
        d.waitUntil("production document", () -> kassa().getCurrentDocType() == DocType.PRODUCED);
        SaleScreensTest.tapProduct(d, main, "Напитки", "Латте");
        // Outside a sale each product opens for its quantity first.
        EditPositionFragment edit = d.sheet(main, EditPositionFragment.class);
        d.waitUntil("position loaded", () -> edit.getView().findViewById(R.id.button_accept).isEnabled());
        SaleScreensTest.type(d, edit.getView(), "3");
        d.click(edit.getView(), R.id.button_accept);
        View check = SaleScreensTest.part(d, main, CheckFragment.class).getView();
        ScreensDriver.rows(d, check.findViewById(R.id.list), 1);
        SaleScreensTest.later(d);
        d.click(check, R.id.accept_button);
        DocumentConfirmFragment confirm = d.sheet(main, DocumentConfirmFragment.class);
        d.waitUntil("total", () -> AppDriver.text(confirm.getView(), R.id.total_price).equals("540,00"));
        d.shot(confirm.getDialog(), "confirm");
        SaleScreensTest.later(d);
        d.click(confirm.getView(), R.id.button_accept);
        d.waitUntil("production saved", () -> SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.PRODUCED
                && r.getPositions().get(0).getQuantity().intValue() == 3));
    }

    @Test
    public void manualDiscountOnAPositionLowersTheTotal() {
        server.state().getAsJsonArray("promos").add(com.google.gson.JsonParser.parseString(("{'id':'promo-2','name':'Скидка гостю',"
                + "'description':'−10% на латте','prom_type':'percent_discount','prom_call_type':'manual','property':{'prom_type':'percent_discount',"
                + "'properties':{'type':'nomenclatures','amount':10,'nomenclatures':{'101':{'discount':10}}}},'condition':{'conditions':{"
                + "'min_receipt_sum':0,'dates':{'no_limit':true},'dow':{'no_limit':true},'time':{'no_limit':true},'addresses':{'no_limit':true},"
                + "'roles':{'no_limit':true},'clients':{'type':'no_limit'}}}}").replace('\'', '"')));
        AppDriver d = new AppDriver("discount");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = SaleScreensTest.sellLatte(d, main);
        SaleScreensTest.tap(d, check.findViewById(R.id.list), "Латте");
        EditPositionFragment edit = d.sheet(main, EditPositionFragment.class);
        d.waitUntil("position loaded", () -> edit.getView().findViewById(R.id.button_accept).isEnabled());
        ((com.google.android.material.tabs.TabLayout) edit.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        d.idle();
        EditPromoFragment discounts = SaleScreensTest.part(d, main, EditPromoFragment.class);
        SaleScreensTest.tap(d, discounts.getView().findViewById(R.id.discounts_list), "Скидка гостю");
        d.waitUntil("discount shown", () -> AppDriver.text(edit.getView(), R.id.position_total_price).equals("162,00"));
        d.shot(edit.getDialog(), "discount");
        d.click(edit.getView(), R.id.button_accept);
        d.waitUntil("total with the discount", () -> AppDriver.text(check, R.id.total_price).equals("162,00"));
    }

    @Test
    public void alcoholAsksForItsExciseStampAndIsConfirmedByEgais() {
        server.state().getAsJsonArray("nomenclatures").add(com.google.gson.JsonParser.parseString("{\"id\":\"302\",\"uuid\":\"nom-wine\","
                + "\"parent_id\":\"2\",\"parent_uuid\":\"cat-bakery\",\"name\":\"Вино красное\",\"type\":\"resell\","
                + "\"price\":900,\"prices\":{\"-1\":900},\"marking_type\":\"ALCOHOL\",\"alc_code_list\":[\"0300000000002\"],\"tare_volume\":0.75,"
                + "\"uom\":{\"id\":\"uom-pcs\",\"name\":\"Штука\",\"short\":\"шт\"}}"));
        AppDriver d = new AppDriver("alcohol");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        d.waitUntil("EGAIS app bound", () -> App.INSTANCE.getComponent().egaisService().isServiceAvailable());
        SaleScreensTest.tapProduct(d, main, "Выпечка", "Вино красное");
        EgaisMarkingFragment marking = d.sheet(main, EgaisMarkingFragment.class);
        View sheet = marking.getView();
        d.waitUntil("product shown", () -> AppDriver.text(sheet, R.id.position_name).equals("Вино красное"));
        EventBus.getDefault().post(new BarCodeEvent("12345"));
        d.waitUntil("short stamp refused", () -> AppDriver.text(sheet, R.id.print_status_text).startsWith("Неверный"));
        String stamp = "22N00001234567890123456789012345678901234567890123456789012345678";
        stamp = stamp + "9".repeat(68 - stamp.length());
        EventBus.getDefault().post(new BarCodeEvent(stamp));
        d.waitUntil("stamp taken", () -> sheet.findViewById(R.id.mark_bound).getVisibility() == View.VISIBLE);
        d.shot(marking.getDialog(), "stamp");
        d.click(sheet, R.id.button_accept);
        View check = SaleScreensTest.part(d, main, CheckFragment.class).getView();
        ScreensDriver.rows(d, check.findViewById(R.id.list), 1);
        d.click(check, R.id.pay_cash_button);
        d.click(d.sheet(main, PayCashFragment.class).getView(), R.id.button_accept);
        // The EGAIS status sheet shows while the EGAIS app confirms the sale, then closes.
        d.waitUntil("sale confirmed by EGAIS", () -> SaleScreensTest.receipts().stream().anyMatch(r -> r.getDocumentType() == DocType.SALE
                && r.getEgaisCheckUrl() != null && r.getState() != ReceiptState.PAYING));
    }

    @Test
    public void unknownClientIsCreatedAndPutOnTheCheck() {
        AppDriver d = new AppDriver("client-new");
        ClientFragment client = lookUpClient(d, "79110000000");
        View sheet = client.getView();
        d.waitUntil("offered to create", () -> sheet.findViewById(R.id.button_create_new_client).getVisibility() == View.VISIBLE);
        d.click(sheet, R.id.button_create_new_client);
        ((EditText) sheet.findViewById(R.id.new_name_field)).setText("Смирнова");
        d.shot(client.getDialog(), "create");
        d.click(sheet, R.id.button_ok);
        d.waitUntil("client created", () -> AppDriver.text(sheet, R.id.client_name).contains("Смирнова"));
        assertTrue(server.json("clients").contains("79110000000"));
        d.click(sheet, R.id.button_ok);
        d.waitUntil("client on the check", () -> kassa().getCurrentCart().getLoyaltyCard() != null
                && "Смирнова".equals(kassa().getCurrentCart().getLoyaltyCard().getName()));
    }

    @Test
    public void unknownClientShowsTheServersReason() {
        AppDriver d = new AppDriver("client-unknown");
        View sheet = lookUpClient(d, "79110000000").getView();
        d.waitUntil("offered to create", () -> sheet.findViewById(R.id.button_create_new_client).getVisibility() == View.VISIBLE);
        assertEquals("Клиент не найден", AppDriver.text(sheet, R.id.help_desc));
    }

    @Test
    public void deliveryDatePickerOpensOnTheStoredDateAndKeepsIt() {
        server.state().getAsJsonArray("clients").get(0).getAsJsonObject().getAsJsonObject("item").getAsJsonObject("info")
                .add("card_info", com.google.gson.JsonParser.parseString("{\"number\":\"79000000000\",\"is_active\":true}"));
        AppDriver d = new AppDriver("client-delivery-date");
        View sheet = lookUpClient(d, "79000000000").getView();
        d.waitUntil("client found", () -> AppDriver.text(sheet, R.id.client_name).contains("Сидоров"));
        String stored = AppDriver.text(sheet, R.id.delivery_date);
        d.click(sheet, R.id.delivery_date);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The default delivery time is an hour from now.
        org.joda.time.LocalDate expected = ru.evvitra.pos.utils.TimeUtils.getNowWithTz(org.joda.time.DateTimeZone.forOffsetHours(
                App.INSTANCE.getComponent().preferencesHelper().getCurrentDeviceContext().timezone)).plusMinutes(60).toLocalDate();
        assertEquals(expected.getMonthOfYear() - 1, picker.getDatePicker().getMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        d.idle();
        assertEquals(stored, AppDriver.text(sheet, R.id.delivery_date));
    }

    @Test
    public void requiredModifierMustBeChosenAndAddsItsPrice() {
        server.state().getAsJsonArray("nomenclatures").add(com.google.gson.JsonParser.parseString(("{'id':'104','uuid':'nom-raf',"
                + "'parent_id':'1','parent_uuid':'cat-drinks','name':'Раф','type':'product','price':200,'prices':{'-1':200},"
                + "'uom':{'id':'uom-pcs','name':'Штука','short':'шт'},'modifier_groups':[{'id':'mg-syrup','name':'Сироп',"
                + "'min_amount':1,'max_amount':1,'min_total_amount':1,'max_total_amount':1,'modifiers':["
                + "{'id':'mod-vanilla','name':'Ваниль','price':30,'is_on':false,'is_multiple':false},"
                + "{'id':'mod-caramel','name':'Карамель','price':40,'is_on':false,'is_multiple':false}]}]}").replace('\'', '"')));
        AppDriver d = new AppDriver("modifiers");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        SaleScreensTest.tapProduct(d, main, "Напитки", "Раф");
        EditPositionFragment edit = d.sheet(main, EditPositionFragment.class);
        d.waitUntil("position loaded", () -> edit.getView().findViewById(R.id.button_accept).isEnabled());
        // Without the required syrup the sheet stays and turns to the modifiers.
        d.click(edit.getView(), R.id.button_accept);
        com.google.android.material.tabs.TabLayout tabs = edit.getView().findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(edit.getDialog().isShowing());
        ModifiersFragment modifiers = SaleScreensTest.part(d, main, ModifiersFragment.class);
        RecyclerView syrups = modifiers.getView().findViewById(R.id.list);
        SaleScreensTest.tap(d, syrups, "Ваниль");
        d.waitUntil("price with the syrup", () -> AppDriver.text(edit.getView(), R.id.position_total_price).equals("230,00"));
        d.shot(edit.getDialog(), "modifiers");
        d.click(edit.getView(), R.id.button_accept);
        View check = SaleScreensTest.part(d, main, CheckFragment.class).getView();
        d.waitUntil("total with the syrup", () -> AppDriver.text(check, R.id.total_price).equals("230,00"));
    }

    @Test
    public void clientsBonusesPayPartOfTheCheckWithinTheCardsShare() {
        server.state().getAsJsonArray("clients").get(0).getAsJsonObject().getAsJsonObject("item").getAsJsonObject("info")
                .add("card_info", com.google.gson.JsonParser.parseString("{\"number\":\"79000000000\",\"is_active\":true,\"max_bonus_percents\":30}"));
        AppDriver d = new AppDriver("bonuses");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = SaleScreensTest.sellLatte(d, main);
        SaleScreensTest.later(d);
        d.click(check, R.id.add_client_button);
        ClientFragment client = d.sheet(main, ClientFragment.class);
        View sheet = client.getView();
        d.typePin(sheet, "79000000000");
        d.click(sheet, R.id.button_ok);
        d.waitUntil("client found", () -> AppDriver.text(sheet, R.id.client_name).contains("Сидоров"));
        ((android.widget.CompoundButton) sheet.findViewById(R.id.apply_bonuses)).setChecked(true);
        // 30% of the 180,00 latte may be paid with the 150 bonuses.
        d.waitUntil("bonuses offered", () -> AppDriver.text(sheet, R.id.bonuses_to_spend).equals("54"));
        ((EditText) sheet.findViewById(R.id.bonuses_to_spend)).setText("50");
        d.waitUntil("manual bonuses kept", () -> kassa().getCurrentCart().manualSpendBonuses.intValue() == 50);
        d.shot(client.getDialog(), "bonuses");
        d.click(sheet, R.id.button_ok);
        d.waitUntil("check paid partly with bonuses", () -> AppDriver.text(check, R.id.total_price).equals("130,00"));
    }

    @Test
    public void giftCertificateTakesOnlyANotYetActiveCardAndSellsItAtItsValue() {
        server.state().getAsJsonArray("nomenclatures").add(com.google.gson.JsonParser.parseString(("{'id':'105','uuid':'nom-gift',"
                + "'parent_id':'2','parent_uuid':'cat-bakery','name':'Подарочный сертификат','type':'resell','price':500,"
                + "'prices':{'-1':500},'marking_type':'GIFT_CERT','uom':{'id':'uom-pcs','name':'Штука','short':'шт'}}").replace('\'', '"')));
        for (String[] card : new String[][]{{"7770001", "true"}, {"7770002", "false"}}) {
            server.state().getAsJsonArray("clients").add(com.google.gson.JsonParser.parseString(("{'card':'" + card[0] + "','item':{"
                    + "'loyalty_info':{'id_type':'gift_card'},'info':{'price':1000,'client_info':{'name':'Сертификат'},"
                    + "'card_info':{'number':'" + card[0] + "','is_active':" + card[1] + "}}}}").replace('\'', '"')));
        }
        AppDriver d = new AppDriver("gift");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        SaleScreensTest.tapProduct(d, main, "Выпечка", "Подарочный сертификат");
        GiftCertificateFragment gift = d.sheet(main, GiftCertificateFragment.class);
        View sheet = gift.getView();
        d.step();
        EventBus.getDefault().post(new BarCodeEvent("7770001"));
        d.waitUntil("active card refused", () -> AppDriver.text(sheet, R.id.help_desc).equals(main.getString(R.string.card_is_already_activated_message)));
        d.shot(gift.getDialog(), "refused");
        EventBus.getDefault().post(new BarCodeEvent("7770002"));
        View check = SaleScreensTest.part(d, main, CheckFragment.class).getView();
        d.waitUntil("certificate sold at its value", () -> AppDriver.text(check, R.id.total_price).equals("1000,00"));
    }

    @Test
    public void promocodeFoundOnTheServerAppliesItsPromo() {
        server.state().getAsJsonArray("promos").add(com.google.gson.JsonParser.parseString(("{'id':'promo-3','name':'Латте по коду',"
                + "'description':'−15% на латте','prom_type':'percent_discount','prom_call_type':'promo_code','promocodes_count':1,"
                + "'property':{'prom_type':'percent_discount','properties':{'type':'nomenclatures','amount':15,'nomenclatures':{'101':{'discount':15}}}},"
                + "'condition':{'conditions':{'min_receipt_sum':0,'dates':{'no_limit':true},'dow':{'no_limit':true},'time':{'no_limit':true},"
                + "'addresses':{'no_limit':true},'roles':{'no_limit':true},'clients':{'type':'no_limit'}}}}").replace('\'', '"')));
        server.state().getAsJsonArray("promocodes").add(com.google.gson.JsonParser.parseString(
                "{\"id\":\"pc-2\",\"promotion_id\":\"promo-3\",\"code\":\"LATTE15\",\"hidden\":false,\"active\":true}"));
        AppDriver d = new AppDriver("promocode");
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = SaleScreensTest.sellLatte(d, main);
        SaleScreensTest.later(d);
        d.click(check, R.id.add_discount);
        PromoWizardFragment wizard = d.sheet(main, PromoWizardFragment.class);
        View list = SaleScreensTest.part(d, main, PromoListFragment.class).getView();
        ((EditText) list.findViewById(R.id.search_field)).setText("LATTE15");
        SaleScreensTest.tap(d, list.findViewById(R.id.discounts_list), "Латте по коду");
        d.shot(wizard.getDialog(), "promocode");
        d.click(wizard.getView(), R.id.button_ok);
        d.waitUntil("total with the promocode", () -> AppDriver.text(check, R.id.total_price).equals("153,00"));
        assertEquals("LATTE15", kassa().getCurrentCart().promocodes.iterator().next().code);
    }

    /** Logs in, sells a latte and looks a client up by phone in the check's client sheet. */
    private static ClientFragment lookUpClient(AppDriver d, String phone) {
        MainActivity main = ScreensDriver.logIn(d, "Петров", "2222");
        View check = SaleScreensTest.sellLatte(d, main);
        SaleScreensTest.later(d);
        d.click(check, R.id.add_client_button);
        ClientFragment client = d.sheet(main, ClientFragment.class);
        d.typePin(client.getView(), phone);
        d.click(client.getView(), R.id.button_ok);
        return client;
    }
}
