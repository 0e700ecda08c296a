/*
 * Presenter for the settings screen. It holds printer, payment, scales and kassa services injected
 * into its fields, and on detach it releases the first three.
 */
package ru.evvitra.pos.ui.settings;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.ui.base.BasePresenter;

public class SettingsPresenter<V extends SettingsMvpView> extends BasePresenter<V>
        implements SettingsMvpPresenter<V>{

    @Inject
    PrinterFactory printerFactory;

    @Inject
    PaymentSystemFactory paymentSystemFactory;

    @Inject
    ScalesService scalesService;

    @Inject
    KassaService kassaService;

    @Inject
    public SettingsPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onDetach() {
        // The base detach runs first. Then the printer factory is closed and the payment system
        // factory and scales service are reset, while kassaService is left as it is.
        super.onDetach();
        printerFactory.close();
        paymentSystemFactory.reset();
        scalesService.reset();
    }
}
