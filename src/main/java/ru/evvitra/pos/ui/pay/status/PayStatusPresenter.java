/*
 * Drives the payment status sheet from status and QR events on the default EventBus and turns
 * button presses into calls on the check processor. The fragment sets payment and document type
 * before attaching the view, and attaching draws an initial status and starts a repeating
 * one-second timer. onStart and onStop register and unregister for events, and the last status
 * received decides what the Repeat button does.
 */
package ru.evvitra.pos.ui.pay.status;

import android.os.CountDownTimer;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.service.events.PayStatusEvent;
import ru.evvitra.pos.service.events.QrReadyEvent;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class PayStatusPresenter<V extends PayStatusMvpView> extends BasePresenter<V> implements PayStatusMvpPresenter<V> {

    @Inject
    CheckProcessor checkProcessor;

    /**
     * Null until the first PayStatusEvent; any value other than ERROR, including null, makes
     * Repeat force success.
     */
    private PayStatusEvent.Status lastStatus = null;
    private Payment payment;
    private DocType docType = DocType.SALE;

    private CountDownTimer timer;

    @Inject
    public PayStatusPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        ( getMvpView() ).showStatusChange( docType, payment, "", 0, false);

        // Ten-second countdown with one-second ticks that restarts itself in onFinish, so it keeps
        // ticking until onDetach cancels it.
        timer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (!isViewAttached()) return;
                (getMvpView()).onProgressBarTick();
            }

            public void onFinish() {
                timer.start();
            }
        }.start();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister( this );
    }

    @Override
    public void onStart() {
        // Each onStart must be followed by onStop before the next onStart, since EventBus throws
        // when the same subscriber registers twice.
        EventBus.getDefault().register( this );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if ( timer != null ) timer.cancel();
    }

    public void onViewInitialized() {
        super.onViewInitialized();
    }

    /**
     * Sticky, so on registration the latest posted PayStatusEvent is delivered at once and a
     * status sent before the sheet started still shows.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent( PayStatusEvent event){
        if (!isViewAttached()) return;

        lastStatus = event.status;

        switch ( event.status ) {
            case STATE_LOST:
                ( getMvpView() ).showStateLostStatus( event.reason );
                break;
            case ERROR:
                ( getMvpView() ).showErrorStatus( event.reason );
                break;
            case SUCCESS:
                ( getMvpView() ).exit();
                break;
            case STATUS_CHANGE:
                ( getMvpView() ).showStatusChange( docType, payment, event.reason, event.timeout, event.isMayCancel);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQrReadyEvent( QrReadyEvent event) {
        if (!isViewAttached()) return;

        // A URL wins over base64 data when both are set; this event is not sticky, so one posted
        // while unregistered is never seen here.
        if ( event.url != null ) {
            ( getMvpView() ).showQrCode(event.url);
        } else if ( event.base64 != null ) {
            ( getMvpView() ).showQrCodeBase64(event.base64);
        }
    }

    @Override
    public void onButtonCancelClick() {
        Timber.d("onButtonCancelClick");

        checkProcessor.restartLastReceiptProcessing();
        checkProcessor.revertEgais();
        ( getMvpView() ).exit();
    }

    @Override
    public void onButtonRepeatClick() {
        Timber.d("onButtonRepeatClick");

        checkProcessor.restartLastReceiptProcessing();

        // After ERROR the payment is repeated; after STATE_LOST or any other status the operation
        // is forced to success, matching the relabeled button.
        if ( lastStatus == PayStatusEvent.Status.ERROR ) {
            checkProcessor.repeatPay();
        } else {
            checkProcessor.forceSuccess();
        }

    }

    @Override
    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void setDocType(DocType docType) {
        this.docType = docType;
    }

    @Override
    public void onButtonBreakClick() {
        checkProcessor.tryCancelCurrentOperation();
    }
}
