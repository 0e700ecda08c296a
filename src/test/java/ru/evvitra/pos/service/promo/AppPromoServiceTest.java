package ru.evvitra.pos.service.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionLimitType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.Property;
import ru.evvitra.core.data.bo.promo.property.PercentDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PromotionNomenclatureDto;
import ru.evvitra.core.data.bo.promo.property.ReceiptSumDiscountPromotionPropertyDto;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import standin.backend.BackendServer;

/** Automatic promos as the till applies them to the cart. */
@RunWith(RobolectricTestRunner.class)
public class AppPromoServiceTest {

    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static Promo percent(String id, double amount, PromotionLimitType limit) {
        PercentDiscountPromotionPropertyDto dto = new PercentDiscountPromotionPropertyDto();
        dto.amount = amount;
        dto.type = limit;
        dto.categories = new HashSet<>(Collections.singleton("1"));
        dto.nomenclatures = Collections.singletonMap("102", new PromotionNomenclatureDto());
        return promo(id, PromotionType.percent_discount, dto);
    }

    private static Promo promo(String id, PromotionType type, ru.evvitra.core.data.bo.promo.property.BasePromotionPropertyDto dto) {
        Promo promo = new Promo();
        promo.id = id;
        promo.name = id;
        promo.promType = type;
        promo.promCallType = PromotionCallType.auto;
        promo.property = new Property<>();
        promo.property.promType = type;
        promo.property.properties = dto;
        return promo;
    }

    private static ReceiptPosition put(KassaService kassa, String extId, String quantity) {
        return kassa.putItemToCart(ServiceTests.itemId(extId), new BigDecimal(quantity), true, AddToCartParams.empty()).blockingFirst();
    }

    /**
     * Each position takes the largest percent promo that fits it; the receipt-sum promo comes in
     * once the receipt reaches its minimum.
     */
    @Test
    public void bestPercentPerPositionAndReceiptDiscountFromItsMinimum() throws Exception {
        server = ServiceTests.syncedServer();
        ApplicationComponent c = ServiceTests.component();
        ReceiptSumDiscountPromotionPropertyDto sum = new ReceiptSumDiscountPromotionPropertyDto();
        sum.amount = 50;
        Promo receiptPromo = promo("sum-50", PromotionType.receipt_sum_discount, sum);
        receiptPromo.minReceiptSum = 500;
        c.promoRepository().deleteAll().blockingAwait();
        c.promoRepository().insert(Arrays.asList(
                percent("drinks-10", 10, PromotionLimitType.categories),
                percent("capp-20", 20, PromotionLimitType.nomenclatures),
                receiptPromo)).blockingAwait();
        KassaService kassa = c.kassaService();
        kassa.setDocType(DocType.SALE).blockingAwait();

        ReceiptPosition latte = put(kassa, "101", "1");
        ReceiptPosition capp = put(kassa, "102", "1");
        Totals totals = kassa.calcTotals(true).blockingFirst();
        // 180 - 10% and 170 - 20%; 350 is under the 500 minimum.
        assertEquals(0, new BigDecimal("298").compareTo(totals.leftToPay));
        assertTrue(latte.getAppliedDiscounts().containsKey("drinks-10"));
        assertTrue(capp.getAppliedDiscounts().containsKey("capp-20"));

        ReceiptPosition croissants = put(kassa, "201", "2");
        totals = kassa.calcTotals(true).blockingFirst();
        // 298 + 240, then 50 off the receipt.
        assertEquals(0, new BigDecimal("488").compareTo(totals.leftToPay));
        assertTrue(croissants.getAppliedDiscounts().containsKey("sum-50"));
        assertEquals(0, new BigDecimal("102").compareTo(totals.checkTotalDiscountMoney));
    }
}
