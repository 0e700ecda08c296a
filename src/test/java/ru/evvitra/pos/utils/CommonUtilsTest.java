package ru.evvitra.pos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;

import org.junit.Test;

import ru.evvitra.pos.data.remote.model.DefRes;
import ru.evvitra.pos.utils.etc.Zipper;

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

    /** A log file deleted after the logs were listed is passed over; the ones after it are packed. */
    @Test
    public void logsAreZippedPastAFileThatIsGone() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        File first = new File(dir, "a.log");
        File last = new File(dir, "c.log");
        Files.write(first.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Files.write(last.toPath(), "last".getBytes(StandardCharsets.UTF_8));

        Set<String> archives = Zipper.zip(new String[]{first.getPath(), new File(dir, "b.log").getPath(), last.getPath()}, dir);

        List<String> packed = new ArrayList<>();
        try (ZipFile zip = new ZipFile(archives.iterator().next())) {
            zip.stream().forEach(entry -> packed.add(entry.getName()));
        }
        assertEquals(Arrays.asList("a.log", "c.log"), packed);
    }
}
