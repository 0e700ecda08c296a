package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.network.AuthInterceptor;

/**
 * The real App under Robolectric: onCreate builds the whole DI graph and runs its set-up steps.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void onCreateBuildsTheGraphAndRunsTheSetUp() {
        App app = App.INSTANCE;
        ApplicationComponent component = app.getComponent();
        assertNotNull(component);

        // Fields injected into App: the authenticated client carries the AuthInterceptor.
        assertSame(component.preferencesHelper(), app.preferencesHelper);
        assertSame(component.deviceRepository(), app.deviceRepository);
        assertTrue(app.okHttpClient.interceptors().stream().anyMatch(i -> i instanceof AuthInterceptor));
        // Services built below may start their timers: keep them on loopback.
        app.preferencesHelper.setApiServer("http://127.0.0.1:9");

        // Every binding the activities and services reach through the component resolves, and
        // the singletons stay single.
        assertNotNull(component.kassaService());
        assertNotNull(component.syncService());
        assertNotNull(component.checkProcessor());
        assertNotNull(component.apiHelper());
        assertNotNull(component.crptApiHelper());
        assertNotNull(component.trueApiHelper());
        assertNotNull(component.markingService());
        assertNotNull(component.usbDevicesService());
        assertSame(component.cicerone(), component.cicerone());
        assertSame(component.gson(), component.gson());

        // The upload service posts under the "upload" channel made here.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("upload"));
    }

    @Test
    public void gsonReadsFlagsSentAsNumbersOrStrings() {
        Gson gson = App.INSTANCE.getComponent().gson();
        Flags flags = gson.fromJson("{\"a\":1,\"b\":\"0\",\"c\":true,\"d\":\"1\"}", Flags.class);
        assertTrue(flags.a);
        assertFalse(flags.b);
        assertTrue(flags.c);
        assertTrue(flags.d);
        assertEquals("{\"a\":true,\"b\":false,\"c\":true,\"d\":true}", gson.toJson(flags));
    }

    static class Flags {
        boolean a;
        Boolean b;
        boolean c;
        Boolean d;
    }

    @Test
    public void builtInDevicesOfAnMsposTerminalAreRegisteredOnce() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowBuild.setManufacturer("SUNMI");
        ApplicationComponent component = App.INSTANCE.getComponent();

        CommonUtils.checkBuiltInDevices(App.INSTANCE, component.deviceRepository(), component.preferencesHelper());
        CommonUtils.checkBuiltInDevices(App.INSTANCE, component.deviceRepository(), component.preferencesHelper());

        List<Device> printers = component.deviceRepository().getAllByType(DeviceType.PRINTER).blockingGet();
        List<Device> terminals = component.deviceRepository().getAllByType(DeviceType.TERMINAL).blockingGet();
        assertEquals(1, printers.size());
        assertEquals(DeviceDriverInfo.PRINTER_MSPOS, printers.get(0).getDeviceDriverInfo());
        assertTrue(printers.get(0).isFiscal());
        assertEquals(1, terminals.size());
        assertEquals(DeviceDriverInfo.TERMINAL_SMART_SKY, terminals.get(0).getDeviceDriverInfo());
    }
}
