package ru.evvitra.pos.service.egais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.egais.contract.EgaisIncomingDocument;
import ru.evvitra.egais.contract.IncomingDocumentPosition;
import ru.evvitra.egais.contract.NonMarkedPosition;
import ru.evvitra.egais.server.EgaisServerService;
import ru.evvitra.pos.App;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import standin.backend.BackendServer;

/** The separate EGAIS app, bound as the till binds it, confirms alcohol sales and sends documents. */
@RunWith(RobolectricTestRunner.class)
public class AppEgaisServiceTest {

    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void beerSaleIsConfirmedByEgaisAndIncomingWaybillBecomesADocument() throws Exception {
        EgaisServerService.ACCEPTED.clear();
        server = ServiceTests.linkedServer("1234");
        server.state().getAsJsonArray("nomenclatures").add(JsonParser.parseString("{\"id\":\"301\",\"uuid\":\"nom-beer\","
                + "\"parent_id\":\"2\",\"parent_uuid\":\"cat-bakery\",\"name\":\"Пиво светлое 0,5\",\"type\":\"product\","
                + "\"price\":150,\"prices\":{\"-1\":150},\"marking_type\":\"BEER\",\"package_type\":\"PIECE\","
                + "\"alc_code_list\":[\"0300000000001\"],\"tare_volume\":0.5,\"alcohol_by_volume\":4.5}"));
        ServiceTests.syncAndOpenSession();
        ApplicationComponent c = ServiceTests.component();
        c.promoRepository().deleteAll().blockingAwait();
        EgaisService egais = c.egaisService();
        c.checkProcessor();
        ServiceTests.waitUntil("EGAIS app bound", egais::isServiceAvailable);
        assertEquals(EgaisServerService.tokenSerial, egais.getDeviceList().get(0).getId());
        assertTrue(egais.sign("документ".getBytes(), false).length > 0);

        KassaService kassa = c.kassaService();
        kassa.setDocType(DocType.SALE).blockingAwait();
        kassa.putItemToCart(ServiceTests.itemId("301"), BigDecimal.ONE, true, AddToCartParams.empty()).blockingFirst();
        List<PayParams> cash = new ArrayList<>(Collections.singletonList(
                new PayParams(PaymentType.CASH, new BigDecimal("150"), new BigDecimal("150"))));
        kassa.startProcessing(DocType.SALE, cash).blockingFirst();

        ServiceTests.waitUntil("sale confirmed and printed", () -> {
            List<Receipt> all = c.receiptRepository().getAll().blockingGet();
            return !all.isEmpty() && all.get(0).getState() != ReceiptState.PRINTING && all.get(0).getEgaisCheckUrl() != null;
        });
        Receipt sale = c.receiptRepository().getAll().blockingGet().get(0);
        assertTrue(sale.getEgaisCheckUrl().startsWith("https://check.egais.local/"));
        assertEquals(EgaisServerService.orgInn, sale.getEgaisInn());
        NonMarkedPosition beer = EgaisServerService.ACCEPTED.get(0).getNonMarkedPositions().get(0);
        assertEquals("0300000000001", beer.getAlcCode());
        assertEquals(0.5, beer.getTareVolume(), 0.0001);
        assertEquals(4.5, beer.getAlcoholVolume(), 0.0001);

        EgaisIncomingDocument waybill = new EgaisIncomingDocument();
        waybill.setDocumentId("egais-in-1");
        waybill.setType("WAYBILL");
        waybill.setDocDate(new Date());
        waybill.setPartnerFullName("ООО Пивоварня");
        IncomingDocumentPosition line = new IncomingDocumentPosition();
        line.setProductFullName("Пиво светлое 0,5");
        line.setAlcId("0300000000001");
        line.setPrice(90);
        line.setCount(24);
        line.setCapacity(0.5);
        waybill.getPositions().add(line);
        assertTrue(EgaisServerService.deliverIncoming(waybill) > 0);
        ServiceTests.waitUntil("waybill stored", () -> c.receiptRepository().getById("egais-in-1").blockingGet() != null);
        Receipt enter = c.receiptRepository().getById("egais-in-1").blockingGet();
        assertEquals(DocType.ENTER, enter.getDocumentType());
        assertEquals(0, new BigDecimal("2160").compareTo(enter.getTotalPrice()));
    }
}
