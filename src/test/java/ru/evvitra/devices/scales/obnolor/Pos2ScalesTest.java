package ru.evvitra.devices.scales.obnolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.context;

import java.util.Optional;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.evvitra.devices.scales.ScaleWeight;
import ru.evvitra.standin.scales.Pos2Scale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Pos2ScalesTest {

    @Test
    public void udpScaleReportsWeightStateAndBusyAsNull() throws Exception {
        final ObnolorScalesSettings settings = ObnolorScalesSettings.createDefault();
        settings.connectionType = ObnolorScalesConnectionType.UDP;
        settings.ip = "127.0.0.1";
        final LinkedBlockingQueue<Optional<ScaleWeight>> weights = new LinkedBlockingQueue<>();
        try (Pos2Scale scale = new Pos2Scale(settings.port)) {
            scale.setWeight(1.25, true);
            final Pos2Scales scales = new Pos2Scales(context(), settings);
            scales.init(w -> weights.add(Optional.ofNullable(w)));
            try {
                ScaleWeight w = next(weights).get();
                assertEquals(1.25, w.weight, 1e-9);
                assertTrue(w.fixed);

                scale.setWeight(-0.5, false);
                do {
                    w = next(weights).get();
                } while (w.weight > 0);
                assertEquals(-0.5, w.weight, 1e-9);
                assertFalse(w.fixed);

                // A scale that answers the enquiry with NAK gives no reading.
                scale.setBusy(true);
                Optional<ScaleWeight> r;
                do {
                    r = next(weights);
                } while (r.isPresent());
            } finally {
                scales.close();
            }
        }
    }

    private static Optional<ScaleWeight> next(LinkedBlockingQueue<Optional<ScaleWeight>> q) throws InterruptedException {
        final Optional<ScaleWeight> w = q.poll(10, TimeUnit.SECONDS);
        assertNotNull("no reading", w);
        return w;
    }

    @Test
    public void frameChecksumAndWeightBytes() {
        assertEquals(0x30 ^ 0x30 ^ 0x33 ^ 0x30, EquipmentTools.getCRC("0030".getBytes(), 0, 4));
        assertEquals(1250, EquipmentTools.bytesToLong(new byte[]{0, 0, (byte) 0xE2, 0x04, 0, 0}, 2, 4, true));
        assertEquals(-1250, EquipmentTools.bytesToLong(new byte[]{0x1E, (byte) 0xFB, (byte) 0xFF, (byte) 0xFF}, 0, 4, true));
        assertEquals("0030", EquipmentTools.additionString("30", '0', 4, true));
    }
}
