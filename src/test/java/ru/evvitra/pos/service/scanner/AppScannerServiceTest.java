package ru.evvitra.pos.service.scanner;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.pos.data.remote.model.BarCodeSettingsDto;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.events.BarCodeEvent;

@RunWith(RobolectricTestRunner.class)
public class AppScannerServiceTest {

    private final List<BarCodeEvent> scans = new ArrayList<>();

    /** Ahead of the till's own handler, which takes each scan and ends its delivery. */
    @Subscribe(priority = 10)
    public void onBarCode(BarCodeEvent event) {
        scans.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void type(ScannerService scanner, String text) {
        for (char ch : text.toCharArray()) {
            scanner.onDispatchKeyEvent(KeyEvent.KEYCODE_0 + (ch - '0'), ch);
        }
        scanner.onDispatchKeyEvent(KeyEvent.KEYCODE_ENTER, 0);
    }

    /**
     * Keys of the wedge scanner up to Enter make one barcode event; a weight barcode whose prefix
     * is in the barcode settings gives its product code and weight in grams.
     */
    @Test
    public void keysBecomeBarcodesWithWeightFromTheTemplate() {
        ApplicationComponent c = ServiceTests.component();
        BarCodeSettingsDto weighed = new BarCodeSettingsDto();
        weighed.prefix = "22";
        weighed.template = "SSSSSWWWWW";
        weighed.precision = 3;
        c.preferencesHelper().setBarcodeSettings(Collections.singletonList(weighed));
        EventBus.getDefault().register(this);

        ScannerService scanner = c.scannerService();
        type(scanner, "4600000000017");
        type(scanner, "221234501250");
        assertEquals(2, scans.size());
        assertEquals("4600000000017", scans.get(0).raw);
        assertEquals(null, scans.get(0).weight);
        assertEquals("12345", scans.get(1).productCode);
        assertEquals(new BigDecimal("1250"), scans.get(1).weight.stripTrailingZeros().setScale(0));
    }
}
