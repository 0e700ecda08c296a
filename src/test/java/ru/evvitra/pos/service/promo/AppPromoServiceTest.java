package ru.evvitra.pos.service.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.promo.ClientsConditionPartType;
import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionLimitType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.Property;
import ru.evvitra.core.data.bo.promo.condition.ClientsConditionPart;
import ru.evvitra.core.data.bo.promo.property.PercentDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PriceReplacePromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PromotionNomenclatureDto;
import ru.evvitra.core.data.bo.promo.property.ReceiptSumDiscountPromotionPropertyDto;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.DiscountUtils;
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

    /** Of two price replacements that fit one product, the lower price is the one applied. */
    @Test
    public void lowestReplacementPriceIsApplied() throws Exception {
        server = ServiceTests.syncedServer();
        ApplicationComponent c = ServiceTests.component();
        c.promoRepository().deleteAll().blockingAwait();
        c.promoRepository().insert(Arrays.asList(replace("latte-150", 150), replace("latte-120", 120))).blockingAwait();
        KassaService kassa = c.kassaService();
        kassa.setDocType(DocType.SALE).blockingAwait();

        put(kassa, "101", "1");
        Totals totals = kassa.calcTotals(true).blockingFirst();
        // 180 replaced by the lower of 150 and 120.
        assertEquals(0, new BigDecimal("120").compareTo(totals.leftToPay));
    }

    private static Promo replace(String id, double price) {
        PriceReplacePromotionPropertyDto dto = new PriceReplacePromotionPropertyDto();
        PromotionNomenclatureDto nom = new PromotionNomenclatureDto();
        nom.price = price;
        dto.nomenclatures = Collections.singletonMap("101", nom);
        return promo(id, PromotionType.price_replace, dto);
    }

    /** A birthday in early January is three days away on 30 December, across the new year. */
    @Test
    public void birthdayPromoCountsDaysAcrossTheNewYear() {
        Promo promo = percent("birthday-10", 10, PromotionLimitType.no_limit);
        promo.clients = new ClientsConditionPart();
        promo.clients.type = ClientsConditionPartType.anyone;
        promo.clients.forBirthday = true;
        promo.clients.birthdayDaysBefore = 3;
        LoyaltyCard card = new LoyaltyCard();
        card.birthday = new DateTime(1990, 1, 2, 12, 0).toDate();
        assertTrue(DiscountUtils.checkClient(promo, card, new DateTime(2025, 12, 30, 12, 0)));
    }
}
