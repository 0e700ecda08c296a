package ru.evvitra.pos.service.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.context;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.devices.pay.empty.EmptyQrPaymentSystem;
import ru.evvitra.devices.pay.external.ExternalTerminalPaymentSystem;
import ru.evvitra.devices.pay.prosegur.ProsegurPaymentSystem;
import ru.evvitra.devices.pay.sber.SberTerminalTcpPaymentSystem;
import ru.evvitra.devices.pay.ucs.UcsPaymentSystem;
import ru.evvitra.devices.pay.uralprombank_sbp.UralprombankSbpPaymentSystem;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.standin.pay.TtkTerminal;

/**
 * The factory builds the payment systems from the stored terminal devices, as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPaymentSystemFactoryTest {
    private final List<Device> stored = new ArrayList<>();
    private TtkTerminal terminal;
    private AppPaymentSystemFactory factory;

    @After
    public void tearDown() throws Exception {
        for (PaymentSystem s : factory.getAll()) s.close();
        if (terminal != null) terminal.close();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(factory);
    }

    private Device store(DeviceDriverInfo driver, String settingsJson) {
        final Device device = new Device();
        device.setId(UUID.randomUUID().toString());
        device.setType(DeviceType.TERMINAL);
        device.setDeviceDriverInfo(driver);
        device.setSettingsJson(settingsJson);
        stored.add(device);
        return device;
    }

    @Test
    public void storedTerminalsBecomePaymentSystemsAndPayThroughTheTerminal() throws Exception {
        factory = new AppPaymentSystemFactory(context(), repository(), schedulers(), new OkHttpClient());
        AppPaymentSystemFactory_MembersInjector.injectGson(factory, new Gson());
        terminal = new TtkTerminal(100_000);
        final Device sber = store(DeviceDriverInfo.TERMINAL_SBER,
                "{\"ip\":\"127.0.0.1\",\"port\":" + terminal.getPort() + ",\"connectionType\":\"TCP\"}");
        final Device ucs = store(DeviceDriverInfo.TERMINAL_UCS, "{\"ip\":\"127.0.0.1\",\"port\":9,\"terminalId\":1}");
        final Device sbp = store(DeviceDriverInfo.URALPROMBANK_SBP, "{\"apiUrl\":\"http://127.0.0.1:9\",\"token\":\"t\",\"merchantId\":\"m\"}");
        final Device qr = store(DeviceDriverInfo.EXTERNAL_QR, null);

        factory.reset();

        assertTrue(factory.getInstanceByDevice(sber) instanceof SberTerminalTcpPaymentSystem);
        assertTrue(factory.getInstanceByDevice(ucs) instanceof UcsPaymentSystem);
        assertTrue(factory.getInstanceByDevice(sbp) instanceof UralprombankSbpPaymentSystem);
        assertTrue(factory.getInstanceByDevice(qr) instanceof EmptyQrPaymentSystem);
        assertTrue(factory.getInstance(PaymentSystemType.EXTERNAL_TERMINAL) instanceof ExternalTerminalPaymentSystem);
        // With no cash recycler stored, plain cash comes first.
        assertEquals(PaymentSystemType.CASH, factory.getAll().get(0).getPaymentSystemType());
        assertEquals(4, factory.getOnlyIntegrations().size());

        final PaymentSystem system = factory.getInstanceByDevice(sber);
        assertSame(sber, system.getDevice());
        final Outcomes outcomes = new Outcomes();
        system.setCallback(outcomes);
        final PayContext pay = payContext(DocType.SALE, "42.00", 5);
        system.payment(pay);
        assertEquals("success", outcomes.next());
        assertNotNull(pay.payment.getIdentifier());

        // A cash recycler takes the place of plain cash.
        store(DeviceDriverInfo.PROSEGUR_CASH, "{\"ip\":\"127.0.0.1\",\"port\":9,\"login\":\"a\",\"password\":\"a\",\"deviceId\":\"d\"}");
        factory.reset();
        assertTrue(factory.getInstance(PaymentSystemType.CASH) instanceof ProsegurPaymentSystem);
    }

    private DeviceRepository repository() {
        return new DeviceRepository() {
            @Override
            public Single<List<Device>> getAllByType(DeviceType deviceType, boolean isOnlyActive) {
                final List<Device> result = new ArrayList<>();
                for (Device d : stored) {
                    if (d.getType() == deviceType && (!isOnlyActive || d.isEnabled())) result.add(d);
                }
                return Single.just(result);
            }

            @Override
            public Single<List<Device>> getAllByType(DeviceType deviceType) {
                return getAllByType(deviceType, false);
            }

            @Override
            public Single<List<Device>> getAll() {
                return Single.just(new ArrayList<>(stored));
            }

            @Override
            public Single<List<Device>> getOneByType(DeviceType deviceType, boolean isOnlyActive) {
                return getAllByType(deviceType, isOnlyActive).map(l -> l.isEmpty() ? l : l.subList(0, 1));
            }

            @Override
            public Maybe<Device> getById(String uuid) {
                return Maybe.fromCallable(() -> stored.stream().filter(d -> d.getId().equals(uuid)).findFirst().orElse(null));
            }

            @Override
            public Completable insert(Device device) {
                return Completable.fromAction(() -> stored.add(device));
            }

            @Override
            public Completable deleteAll() {
                return Completable.fromAction(stored::clear);
            }

            @Override
            public Completable insert(List<Device> devices) {
                return Completable.fromAction(() -> stored.addAll(devices));
            }

            @Override
            public Completable update(Device device) {
                return Completable.complete();
            }

            @Override
            public Completable delete(Device device) {
                return Completable.fromAction(() -> stored.remove(device));
            }
        };
    }

    /**
     * Runs the factory's rebuild on the calling thread, so it has finished when reset() returns.
     */
    private static SchedulerFactory schedulers() {
        return new SchedulerFactory() {
            @Override
            public Scheduler getDeviceUtilScheduler() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler getCartScheduler() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler getUtilsScheduler() {
                return Schedulers.trampoline();
            }
        };
    }
}
