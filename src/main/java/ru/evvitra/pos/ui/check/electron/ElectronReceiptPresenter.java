/*
 * Loads the current cart's client phone and email and the saved paper-printing flag into the view.
 * On either button it saves that flag, sends the contact data to KassaService and closes the view.
 */
package ru.evvitra.pos.ui.check.electron;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class ElectronReceiptPresenter<V extends ElectronReceiptMvpView>
        extends BasePresenter<V> implements ElectronReceiptMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    public ElectronReceiptPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onButtonCancelClick(boolean isPrintReceiptOnPaper) {
        preferencesHelper.setPrintReceiptOnPaper(isPrintReceiptOnPaper);
        // Cancel clears both contacts. Errors only reach the log, and exit runs without waiting
        // for the call to finish.
        kassaService.setEmailOrPhone(null, null).subscribe(() -> {}, Timber::e);
        getMvpView().exit();
    }

    @Override
    public void onButtonAcceptClick(String email, String phone, boolean isPhoneFilled, boolean isPrintReceiptOnPaper) {
        preferencesHelper.setPrintReceiptOnPaper(isPrintReceiptOnPaper);
        // A phone is sent only when the mask reported it complete. The email text is sent as
        // typed, even if empty.
        kassaService.setEmailOrPhone(isPhoneFilled ? phone : null, email).subscribe(() -> {}, Timber::e);
        getMvpView().exit();
    }

    @Override
    public void onViewInitialized() {
        // Cart values go to the view unchanged, and the phone then passes through the view's mask.
        Cart cart = kassaService.getCurrentCart();

        getMvpView().showPhone(cart.clientPhone);
        getMvpView().showEmail(cart.clientEmail);
        getMvpView().showPrintReceiptOnPaper(preferencesHelper.isPrintReceiptOnPaper());

        super.onViewInitialized();
    }
}
