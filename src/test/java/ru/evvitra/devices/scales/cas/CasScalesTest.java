package ru.evvitra.devices.scales.cas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.attachUsb;
import static ru.evvitra.devices.DeviceTestSupport.context;

import com.google.gson.Gson;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.evvitra.devices.scales.ScaleWeight;
import ru.evvitra.standin.scales.CasScale;
import ru.evvitra.standin.usb.SerialLine;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CasScalesTest {
    private static final String DEVICE = "/dev/bus/usb/002/003";
    private final LinkedBlockingQueue<ScaleWeight> weights = new LinkedBlockingQueue<>();
    private CasScales scales;

    private CasScale start(CasScale.Mode mode, String protocol) {
        final CasScale scale = new CasScale(mode);
        SerialLine.plug(DEVICE, scale);
        attachUsb(DEVICE, 6790, 29987, "CAS");
        scales = new CasScales(context(), new Gson().fromJson(
                "{\"protocolType\":\"" + protocol + "\",\"deviceAddress\":\"6790:29987\"}", CasScalesSettings.class));
        return scale;
    }

    private ScaleWeight next() throws InterruptedException {
        final ScaleWeight w = weights.poll(10, TimeUnit.SECONDS);
        assertNotNull("no weight", w);
        return w;
    }

    @After
    public void tearDown() {
        scales.close();
        SerialLine.unplug(DEVICE);
    }

    @Test
    public void pcProtocolPollsStableAndSettlingWeights() throws Exception {
        final CasScale scale = start(CasScale.Mode.PC, "CAS_M_PC");
        scale.setWeight(1.25, false);
        scales.init(weights::add);
        ScaleWeight w = next();
        assertEquals(1.25, w.weight, 1e-9);
        assertFalse(w.fixed);
        scale.setWeight(1.25, true);
        do {
            w = next();
        } while (!w.fixed);
        assertEquals(1.25, w.weight, 1e-9);
    }

    @Test
    public void passiveAndStabilizationStreams() throws Exception {
        CasScale scale = start(CasScale.Mode.PASSIVE, "CAS_M_PASSIVE");
        scale.setWeight(0.75, true);
        scales.init(weights::add);
        ScaleWeight w = next();
        assertTrue(w.fixed);
        assertEquals(0.75, w.weight, 1e-9);
        tearDown();
        weights.clear();

        scale = start(CasScale.Mode.STABILIZATION, "CAS_M_STABILIZATION");
        scale.setWeight(2.5, true);
        scales.init(weights::add);
        w = next();
        assertTrue(w.fixed);
        assertEquals(2.5, w.weight, 1e-9);
    }
}
