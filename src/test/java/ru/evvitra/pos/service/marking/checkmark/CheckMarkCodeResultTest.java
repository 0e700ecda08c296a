package ru.evvitra.pos.service.marking.checkmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

import ru.evvitra.core.data.bo.marking.CrptGroupIds;

/** The local check of a scanned marking code, before any online check. */
public class CheckMarkCodeResultTest {

    private static final String GS = "\u001D";

    @Test
    public void packBlockAndWeightCodesAreReadPlainBarcodesAreNot() {
        // Cigarette pack: GTIN, serial, price 120.00 coded as "01.0" (12000 kopecks), check code.
        CheckMarkCodeResult pack = CheckMarkCodeResult.baseCheckMarkCode("04606203084623N4c8J9f01.0AbCd");
        assertTrue(pack.valid);
        assertEquals(CrptGroupIds.TOBACCO, pack.type);
        assertEquals("04606203084623", pack.gtinCode);
        assertEquals("N4c8J9f", pack.serialCode);
        assertEquals(120.0, pack.mrc, 0.001);

        // Cigarette block from a scanner that drops the group separators: price in AI 8005.
        CheckMarkCodeResult block = CheckMarkCodeResult.baseCheckMarkCode("010460620308462321ABC12348005012000" + "93XyZ1");
        assertEquals("ABC1234", block.serialCode);
        assertEquals(120.0, block.mrc, 0.001);
        assertTrue(block.isTobacco());

        // Weighed goods: net weight 1.250 kg in AI 3103, no price, no type of its own.
        CheckMarkCodeResult weighed = CheckMarkCodeResult.baseCheckMarkCode(
                "010460000000001721abcDEF" + GS + "3103001250" + GS + "93ab12");
        assertEquals("abcDEF", weighed.serialCode);
        assertEquals(new BigDecimal("1.250"), weighed.weight);
        assertNull(weighed.type);

        CheckMarkCodeResult ean = CheckMarkCodeResult.baseCheckMarkCode("4600000000017");
        assertFalse(ean.valid);
        assertFalse(ean.canAddToCart);
    }
}
