package ru.evvitra.pos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import ru.evvitra.pos.data.remote.model.DefRes;

public class CommonUtilsTest {

    @Test
    public void innCheckDigits() {
        assertTrue(CommonUtils.isValidINN("7707083893"));      // organisation, 10 digits
        assertTrue(CommonUtils.isValidINN("500100732259"));    // person, 12 digits
        assertFalse(CommonUtils.isValidINN("7707083894"));     // wrong check digit
        assertFalse(CommonUtils.isValidINN("500100732258"));   // wrong second check digit
        assertFalse(CommonUtils.isValidINN("77070838"));       // wrong length
        assertFalse(CommonUtils.isValidINN("77070838a3"));
    }

    @Test
    public void mergeMapsCombinesValuesOfSharedKeys() {
        Map<String, BigDecimal> plans = new HashMap<>();
        plans.put("bread", new BigDecimal("2"));
        plans.put("bun", new BigDecimal("1"));
        Map<String, BigDecimal> requests = new HashMap<>();
        requests.put("bread", new BigDecimal("3"));
        requests.put("cake", new BigDecimal("4"));

        Map<String, BigDecimal> merged = CommonUtils.mergeMaps(plans, requests, BigDecimal::add);

        assertEquals(new BigDecimal("5"), merged.get("bread"));
        assertEquals(new BigDecimal("1"), merged.get("bun"));
        assertEquals(new BigDecimal("4"), merged.get("cake"));
        assertEquals(2, plans.size());
    }

    @Test
    public void serverErrorsAreListedOnePerLine() {
        DefRes res = DefRes.error();
        assertEquals("", CommonUtils.serverErrorsToString(res));
        res.errors = new LinkedHashMap<>();
        res.errors.put("pin", Arrays.asList("PIN is wrong", "Try again"));
        res.errors.put("device", Arrays.asList("Device is not linked"));
        assertEquals("PIN is wrong\nTry again\nDevice is not linked", CommonUtils.serverErrorsToString(res));
        assertEquals("192.168.1.1", CommonUtils.ipIntToStr(0x0101A8C0));
    }
}
