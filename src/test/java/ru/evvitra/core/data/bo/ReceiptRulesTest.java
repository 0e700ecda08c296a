package ru.evvitra.core.data.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.modelmapper.ModelMapper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;

import ru.evvitra.core.InnChecker;
import ru.evvitra.core.data.bo.calculator.PercentCalculator;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.PromoComboKey;
import ru.evvitra.devices.print.PrintTestSupport;
import ru.evvitra.pos.data.db.model.ReceiptModel;

/** Rules of the receipt business objects that the drivers and the calculator rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReceiptRulesTest {

    @Test
    public void percentsRoundHalfUpToTwoPlaces() {
        assertEquals(new BigDecimal("15.00"), PercentCalculator.calcPart(new BigDecimal("1000"), new BigDecimal("150")));
        assertEquals(new BigDecimal("33.33"), PercentCalculator.calcPart(new BigDecimal("3"), BigDecimal.ONE));
        assertEquals(new BigDecimal("66.67"), PercentCalculator.calcPart(new BigDecimal("3"), new BigDecimal("2")));
        assertEquals(BigDecimal.ZERO, PercentCalculator.calcPart(BigDecimal.ZERO, BigDecimal.TEN));
        assertEquals(new BigDecimal("30.00"), PercentCalculator.calcPercent(new BigDecimal("200"), new BigDecimal("15")));
        assertEquals(new BigDecimal("0.01"), PercentCalculator.calcPercent(new BigDecimal("0.10"), new BigDecimal("5")));
    }

    private static Promo promo(String id, PromotionType type) {
        Promo promo = new Promo();
        promo.id = id;
        promo.promType = type;
        return promo;
    }

    @Test
    public void onePromoPerTypeButSalesCountersStack() {
        ReceiptPosition position = ReceiptPosition.builder().build();
        position.addPromo(promo("a", PromotionType.percent_discount));
        position.addPromo(promo("b", PromotionType.percent_discount));
        position.addPromo(promo("c", PromotionType.sales_counter));
        position.addPromo(promo("d", PromotionType.sales_counter));
        assertEquals("b", position.getPromosByType(PromotionType.percent_discount).get(0).id);
        assertEquals(1, position.getPromosByType(PromotionType.percent_discount).size());
        assertEquals(2, position.getPromosByType(PromotionType.sales_counter).size());
        position.removePromoById("c");
        position.removePromosByType(PromotionType.percent_discount);
        assertEquals(1, position.getPromos().size());
        assertTrue(position.isHasPromos());

        Modifier size = Modifier.builder().id("L").isCombination(true).build();
        Modifier sauce = Modifier.builder().id("sauce").isCombination(false).build();
        position.setModifiers(Arrays.asList(size, sauce));
        assertEquals(new HashSet<>(Arrays.asList("L")), position.getCurrentCombination());

        position.setGiftForCombo(new PromoComboKey("p", "s"));
        assertTrue(position.isGift());
        assertFalse(position.canBeModified());
        position.setHasModifiers(true);
        assertTrue(position.canBeModified());
    }

    @Test
    public void receiptNamesAndNumbersForPrinting() {
        Receipt receipt = PrintTestSupport.receipt(DocType.SALE);
        assertEquals("Иванова Анна", receipt.getWorkmanFioForPrint());
        receipt.setWorkmanKktFIO("Кассир Иванова");
        assertEquals("Кассир Иванова", receipt.getWorkmanFioForPrint());
        assertEquals(0, receipt.getFiscalDocumentIdAsNumber());
        receipt.setFiscalDocumentId("42");
        assertEquals(42, receipt.getFiscalDocumentIdAsNumber());
        assertFalse(receipt.isDelivery());
        receipt.getAdditionalInfo().setDeliveryType(new DeliveryType());
        assertTrue(receipt.isDelivery());
    }

    @Test
    public void receiptSurvivesTheDatabaseModelMapping() {
        Receipt receipt = PrintTestSupport.receipt(DocType.RETURN);
        receipt.setState(ReceiptState.SENDING);
        receipt.setReturned(true);
        ModelMapper mapper = new ModelMapper();
        ReceiptModel model = mapper.map(receipt, ReceiptModel.class);
        assertEquals("RETURN", model.getDocumentType());
        assertEquals(145.0, model.getTotalPrice(), 0.0001);
        assertEquals(receipt.getDate().getTime(), model.getDate());
        Receipt back = mapper.map(model, Receipt.class);
        assertEquals(DocType.RETURN, back.getDocumentType());
        assertEquals(ReceiptState.SENDING, back.getState());
        assertEquals(0, back.getTotalPrice().compareTo(new BigDecimal("145.00")));
        assertEquals(receipt.getDate(), back.getDate());
        assertTrue(back.isReturned());
        assertEquals(2, back.getPositions().size());
        assertEquals(3, back.getTimezone());
    }

    @Test
    public void innCheckDigits() {
        assertTrue(InnChecker.checkInn("7707083893"));
        assertTrue(InnChecker.checkInn("500100732259"));
        assertFalse(InnChecker.checkInn("7707083894"));
        assertFalse(InnChecker.checkInn("500100732250"));
        assertFalse(InnChecker.checkInn("77070838"));
        assertFalse(InnChecker.checkInn(null));
    }
}
