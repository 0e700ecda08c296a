package ru.evvitra.pos.service.scales;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.events.OnScalesValue;
import ru.evvitra.standin.scales.Pos2Scale;

@RunWith(RobolectricTestRunner.class)
public class AppScalesServiceTest {

    private ApplicationComponent c;

    @After
    public void tearDown() {
        c.scalesService().stop();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * A POS2 scale set up in the devices list is read once the service is reset (as the settings
     * screen does); a stable weight is posted as a sticky value in grams, an empty pan clears it.
     */
    @Test
    public void stableWeightIsPostedAndClearedWhenThePanIsEmpty() throws Exception {
        c = ServiceTests.component();
        try (Pos2Scale scale = new Pos2Scale(1111)) {
            scale.setWeight(1.25, true);
            Device device = new Device();
            device.setId("scale-1");
            device.setType(DeviceType.SCALE);
            device.setDeviceDriverInfo(DeviceDriverInfo.SCALES_POS2);
            device.setSettingsJson("{\"connectionType\":\"UDP\",\"protocolType\":\"POS2\",\"ip\":\"127.0.0.1\",\"port\":1111}");
            c.deviceRepository().insert(device).blockingAwait();
            EventBus.getDefault().removeStickyEvent(OnScalesValue.class);

            c.scalesService().reset();
            ServiceTests.waitUntil("weight posted", () -> EventBus.getDefault().getStickyEvent(OnScalesValue.class) != null);
            assertEquals(1250, EventBus.getDefault().getStickyEvent(OnScalesValue.class).valueGram, 0);

            scale.setWeight(0, true);
            ServiceTests.waitUntil("weight cleared", () -> EventBus.getDefault().getStickyEvent(OnScalesValue.class) == null);
        }
    }
}
