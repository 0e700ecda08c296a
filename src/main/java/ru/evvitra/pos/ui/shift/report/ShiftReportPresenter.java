/*
 * Loads the shift report text from shiftHelper and pushes it to the view on each onResume, and
 * again after each successful print event. onStart registers with the default EventBus and onStop
 * unregisters, so print events arrive only between those calls and the two calls must stay paired.
 */
package ru.evvitra.pos.ui.shift.report;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.PrintStatusEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.ui.base.BasePresenter;

public class ShiftReportPresenter<V extends ShiftReportMvpView> extends BasePresenter<V>
        implements ShiftReportMvpPresenter<V> {

    @Inject
    ShiftStorage shiftStorage;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    ShiftHelper shiftHelper;

    @Inject
    KassaService kassaService;


    /**
     * Supplied through the constructor rather than field-injected, so it is set before any other
     * method runs.
     */
    private final Context context;

    @Inject
    public ShiftReportPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.context = context;
    }


    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }


    /**
     * Landscape mode gives a width of 46 and portrait gives 36; the report is delivered on the
     * main thread, and errors go to catchException instead of the view.
     */
    private void showReport() {
        // ширина отчёта зависит от ориентации экрана
        getCompositeDisposable()
                .add(shiftHelper.createReport(preferencesHelper.isLandscapeMode() ? 46 : 36, true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (report) -> getMvpView().showReport(report),
                                (throwable) -> catchException(throwable)
                        ));
    }


    @Override
    public void onResume() {
        showReport();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }


    /**
     * Runs on the main thread; any status other than SUCCESS is ignored, so a failed print leaves
     * the shown report as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintStatusEvent(PrintStatusEvent event) {

        if (event.status != PrintStatusEvent.Status.SUCCESS) return;
        showReport();
    }

}
