/*
 * Connects the configured scale device and turns its readings into sticky EventBus values. Drivers
 * push readings through callback into publishSubject. The subject passes only fixed readings whose
 * weight differs from the last one passed, and onScaleValue scales and posts them. reset runs at
 * construction and on every DeviceConnectedEvent; it stops the current driver and, on the device
 * scheduler, builds a new one from the first stored scale device's settings.
 */
package ru.evvitra.pos.service.scales;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.devices.scales.ScaleWeight;
import ru.evvitra.devices.scales.Scales;
import ru.evvitra.devices.scales.cas.CasScales;
import ru.evvitra.devices.scales.cas.CasScalesSettings;
import ru.evvitra.devices.scales.obnolor.Pos2Scales;
import ru.evvitra.devices.scales.obnolor.ObnolorScalesSettings;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.DeviceConnectedEvent;
import ru.evvitra.pos.service.events.OnScalesValue;
import ru.evvitra.pos.service.system.SchedulerFactory;

import timber.log.Timber;

@Singleton
public class AppScalesService implements ScalesService {

    private Context context;
    private Gson gson;
    /**
     * The active driver. It is null when no device is stored, when the device is disabled or when
     * its driver type is not handled.
     */
    private Scales scales;
    private DeviceRepository deviceRepository;
    private final Scales.OnScaleValueCallback callback;
    private SchedulerFactory schedulerFactory;
    private PublishSubject<ScaleWeight> publishSubject;
    private PreferencesHelper preferencesHelper;

    @Inject
    public AppScalesService(@ApplicationContext Context context,
                            DeviceRepository deviceRepository,
                            SchedulerFactory schedulerFactory,
                            Gson gson,
                            PreferencesHelper preferencesHelper) {
        this.context = context;
        this.deviceRepository = deviceRepository;
        this.schedulerFactory = schedulerFactory;
        this.gson = gson;
        this.preferencesHelper = preferencesHelper;

        this.publishSubject = PublishSubject.create();
        // Unfixed readings are dropped, and a run of fixed readings with the same weight is posted
        // only once.
        publishSubject.filter(m -> m.fixed)
                .distinctUntilChanged(m -> m.weight)
                .subscribe(this::onScaleValue, Timber::e);

        // Passed to each new driver in init, so every driver feeds the same subject and pipeline.
        callback = publishSubject::onNext;

        EventBus.getDefault().register(this);

        reset();
    }

    @Subscribe
    public void onDeviceConnectedEventEvent(DeviceConnectedEvent event) {
        reset();
    }

    private void onScaleValue(ScaleWeight mass) {
        // A zero or negative weight clears the sticky value, so subscribers stop seeing the last
        // weight.
        if (mass.weight <= 0) {
            EventBus.getDefault().removeStickyEvent(OnScalesValue.class);
            return;
        }

        BigDecimal bd = BigDecimal.valueOf(mass.weight);
        int dotOffset = preferencesHelper.getScalesDotOffset();
        // The stored offset shifts the decimal point: offset 1 turns 1.2345 into 12.345, and a
        // negative offset moves the point left.
        if (dotOffset != 0) {
            bd = bd.movePointRight(dotOffset);
        }
        // Rounds half up to three decimals and then multiplies by 1000, so 0.1235 becomes 0.124
        // and then 124.0.
        double m = bd
                .setScale(3, RoundingMode.HALF_UP)
                .movePointRight(3)
                .doubleValue();
        EventBus.getDefault().postSticky(new OnScalesValue(m));
    }

    @Override
    public void reset() {
        resetCompletable()
                .subscribeOn(schedulerFactory.getDeviceUtilScheduler())
                .subscribe(() -> { }, Timber::e);
    }

    @Override
    public Completable resetCompletable() {
        return Completable.fromAction(() -> {
            stop();

            // Waits for the repository query inside the action, which reset runs on the device
            // scheduler; only the first returned device is used.
            List<Device> items = deviceRepository.getOneByType(DeviceType.SCALE, true).blockingGet();
            if (items != null && !items.isEmpty()) {
                Device device = items.get(0);
                // A disabled device returns right after stop, so no driver stays active.
                if (!device.isEnabled()) {
                    return;
                }
                // The settings JSON is parsed into the driver's own settings class; any other
                // driver type leaves scales null.
                switch (device.getDeviceDriverInfo()) {
                    case SCALES_POS2:
                        scales = new Pos2Scales(context, gson.fromJson(device.getSettingsJson(), ObnolorScalesSettings.class));
                        scales.init(callback);
                        break;
                    case SCALES_CAS:
                        scales = new CasScales(context, gson.fromJson(device.getSettingsJson(), CasScalesSettings.class));
                        scales.init(callback);
                        break;
                }
            }
        });
    }

    @Override
    public void stop() {
        // The field is cleared after closing, so repeated stop calls do nothing.
        if (scales != null) {
            scales.close();
            scales = null;
        }
    }

}
