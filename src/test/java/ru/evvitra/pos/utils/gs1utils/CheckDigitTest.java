package ru.evvitra.pos.utils.gs1utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CheckDigitTest {

    @Test
    public void gs1CheckDigitOfGlnAndSscc() {
        assertTrue(GLN.isValid("4600051000057"));
        assertFalse(GLN.isValid("4600051000058"));
        assertTrue(SSCC.isValid("106141411234567897"));
        assertFalse(SSCC.isValid("10614141123456789"));
        assertEquals("4600051000057", GLN.validateFormatAndCheckDigit("4600051000057"));
        try {
            SSCC.validateFormatAndCheckDigit("106141411234567890");
            fail();
        } catch (IllegalArgumentException expected) {
            // wrong check digit
        }
    }
}
