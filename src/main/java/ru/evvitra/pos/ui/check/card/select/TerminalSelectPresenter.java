/*
 * Presenter for choosing the payment system that handles a card operation. On view initialization
 * it shows the payment systems from getOnlyIntegrations. A tap then either reverts the stored
 * receipt through KassaService or, in pay mode, assigns the chosen system's device to the first
 * ELECTRON pay param and hands receipt, system and params to CheckUtils.runElectronPayment. The
 * fragment sets the revert flag, receipt and params before attach, and both paths close the view
 * right after starting the work.
 */
package ru.evvitra.pos.ui.check.card.select;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.check.CheckUtils;

import timber.log.Timber;

public class TerminalSelectPresenter<V extends TerminalSelectMvpView> extends BasePresenter<V>
        implements TerminalSelectMvpPresenter<V> {

    /**
     * The application context is used for revert error toasts, which may appear after this sheet
     * has closed.
     */
    @Inject
    @ApplicationContext
    Context context;
    @Inject
    KassaService kassaService;
    @Inject
    PaymentSystemFactory paymentSystemFactory;
    @Inject
    MyNavigator appNavigator;

    /**
     * In pay mode an element of this list gets its device set in place before the list is passed
     * on.
     */
    private List<PayParams> payParamsList = null;

    private Receipt receipt = null;

    /**
     * Stays false unless the fragment's IS_REVERT argument is true; it selects the branch in
     * onPaymentSystemClick.
     */
    private boolean isRevert = false;

    @Inject
    public TerminalSelectPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        getMvpView().showList(paymentSystemFactory.getOnlyIntegrations());
    }

    @Override
    public void onPaymentSystemClick(PaymentSystem paymentSystem) {
        // The revert path uses only the receipt and the chosen system. Its errors are logged and
        // shown to the operator.
        if (isRevert) {
            kassaService.revert(receipt, paymentSystem)
                    .subscribe(() -> {},
                            t -> {
                                Timber.e(t);
                                // Posting to the main looper lets the toast show whichever thread
                                // delivers the error; a null message falls back to the some_error
                                // string.
                                new Handler(Looper.getMainLooper()).post(() ->
                                        Toast.makeText(context,
                                                t.getMessage() != null ? t.getMessage() : context.getString(R.string.some_error),
                                                Toast.LENGTH_LONG).show());
                            });
            // exit does not wait for the revert to complete.
            getMvpView().exit();
            return;
        } else { // Must be pay
            // Only the first ELECTRON entry gets the device. With a cash entry and an electron
            // entry, only the electron one is bound to the tapped terminal; with no electron entry
            // the list goes on unchanged.
            payParamsList.stream()
                    .filter(p -> p.getPaymentType() == PaymentType.ELECTRON).findFirst()
                    .ifPresent(p -> p.setDevice(paymentSystem.getDevice()));
            CheckUtils.runElectronPayment(
                    kassaService,
                    receipt,
                    paymentSystem,
                    payParamsList,
                    appNavigator);
            // exit follows at once, without waiting for the payment started above.
            getMvpView().exit();
            return;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setPayParams(List<PayParams> payParamsList) {
        this.payParamsList = payParamsList;
    }

    @Override
    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    @Override
    public void setRevert(boolean revert) {
        isRevert = revert;
    }
}
