/*
 * Presents the receipt journal: when the view is initialized it hands the view a data source of
 * all receipts and rebuilds a print-error banner from the print service's last exception. Between
 * onStart and onStop it is registered on the default EventBus, so every sticky PrintStatusEvent
 * rebuilds that banner on the main thread. The banner's buttons are routed by exception type:
 * retry printing, run the Wi‑Fi reset for TCP connection errors, or stop processing the failed
 * receipt through the kassa service and then retry. Tapping a receipt opens it either in a
 * landscape pane or through screen navigation, depending on a stored preference.
 */
package ru.evvitra.pos.ui.journal.list;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.PrintStatusEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.NetworkUtils;

import timber.log.Timber;

public class ReceiptsListPresenter<V extends ReceiptsListMvpView> extends BasePresenter<V> implements ReceiptsListMvpPresenter<V> {

    @Inject
    ReceiptRepository receiptRepository;

    @Inject
    KassaService kassaService;

    @Inject
    PrintService printService;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Application-scoped context, used here only for string resources and for the Wi‑Fi reset
     * call.
     */
    private final Context context;

    @Inject
    public ReceiptsListPresenter(@ApplicationContext Context context,
                                 CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.context = context;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        getMvpView().showList(receiptRepository.getAllAsDataSource(), 10);
        // Refreshing here shows an error that already exists as soon as the list appears, without
        // waiting for an event.
        updateErrorNotification();
    }

    /**
     * A null exception hides the banner with empty texts. Otherwise the button text is chosen by
     * type: a TCP connection error gets the reconnect action, a non-TCP connection error, no paper
     * and expired shift get an empty text, and every other type gets the cancel-printing action.
     * The second flag passed to the view is true only for connection errors.
     */
    private void updateErrorNotification() {
        PrintException printException = printService.getLastPrintException();
        if (printException == null) {
            getMvpView().showErrorNotification(false, false, "", "", "");
        } else {
            String buttonText = "";
            switch (printException.type) {
                case ERROR_CONNECTION:
                    if (printException.isTcp) {
                        buttonText = context.getString(R.string.reconnect_wifi_action);
                    } else {
                        buttonText = "";
                    }
                    break;
                case ERROR_NO_PAPER:
                case ERROR_SHIFT_EXPIRED:
                    buttonText = "";
                    break;
                default:
                    buttonText = context.getString(R.string.cancel_printing_action);
                    break;
            }
            // For a receipt number 15 and a document title Sale this yields the printing_error
            // string followed by " №15 (Sale)".
            String title = String.format("%s №%s (%s)",
                    context.getString(R.string.printing_error),
                    printException.receiptNumber,
                    printException.receiptDocTypeTitle);
            getMvpView().showErrorNotification(true, printException.type == PrintExceptionType.ERROR_CONNECTION, title, printException.getMessage(), buttonText);
        }
    }

    @Override
    public void onStop() {
        // Paired with the registration in onStart, so events are only delivered while the screen
        // is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRepeatPrintButtonClick() {
        // The banner is hidden first; any later status event rebuilds it from whatever exception
        // the service then holds.
        getMvpView().showErrorNotification(false, false, "", "", "");
        printService.clearErrorAndTryAgain();
    }

    @Override
    public void onStart() {
        // Because the subscriber is sticky, registering immediately redelivers the last posted
        // PrintStatusEvent, which refreshes the banner on every start.
        EventBus.getDefault().register(this);
    }

    /**
     * The event payload is ignored; state is always reread from the print service. MAIN delivery
     * lets the handler touch the view directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPrintStatusEvent(PrintStatusEvent printStatusEvent) {
        updateErrorNotification();
    }

    @Override
    public void onReceiptClick(Receipt item) {
        Bundle bundle = new Bundle();
        // The receipt is stored serializable under the key "RECEIPT", and the same bundle goes to
        // either destination.
        bundle.putSerializable("RECEIPT", item);
        if (preferencesHelper.isLandscapeMode()) {
            getMvpView().showLandscapeCheck(bundle);
        } else {
            getMvpView().navigateTo(Screen.JOURNAL_CHECK, false, bundle);
        }

    }

    @Override
    public void onSolveTheProblemButtonClick() {
        // The exception is read again rather than taken from the banner; if it is already gone
        // there is nothing to act on.
        PrintException printException = printService.getLastPrintException();
        if (printException == null) return;

        // A non-TCP connection error and no paper do nothing, an expired shift only hides the
        // banner, and every other type hides it, stops processing the receipt with the message
        // "<error>. <canceled_by_cashier>." and retries printing once that completes; a failure is
        // only logged.
        switch (printException.type) {
            case ERROR_CONNECTION:
                if (printException.isTcp) {
                    rebootWifi();
                }
                break;
            case ERROR_NO_PAPER:
                break;
            case ERROR_SHIFT_EXPIRED:
                getMvpView().showErrorNotification(false, false, "", "", "");
                break;
            default:
                getMvpView().showErrorNotification(false, false, "", "", "");
                // Adding the subscription to the composite disposable ties its lifetime to that
                // composite, so disposing the composite cancels a pending stop.
                getCompositeDisposable().add(kassaService.stopProcessing(printException.receiptId,
                        String.format("%s. %s.",
                                printException.getMessage(),
                                context.getString(R.string.canceled_by_cashier)))
                        .subscribe(() -> printService.clearErrorAndTryAgain(),
                                throwable -> Timber.e(throwable))
                );
                break;
        }
    }

    private void rebootWifi() {
        // The reset runs on a new thread and reports on the main thread; loading is shown on
        // subscribe and hidden after either success or error, and the emitted status text itself
        // is not displayed.
        getCompositeDisposable().add(NetworkUtils.resetWifiObservable(context)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(statusText -> {
                            getMvpView().showMessage(R.string.common_success_message);
                        },
                        throwable -> {
                            Timber.e(throwable);
                            getMvpView().showMessage(R.string.some_error);
                        }
                ));
    }

}
