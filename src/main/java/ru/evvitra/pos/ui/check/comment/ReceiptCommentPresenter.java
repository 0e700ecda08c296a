/*
 * Reads and writes the comment stored in the current cart's delivery info through KassaService.
 * onViewInitialized sends the existing comment, or an empty string, to the view. OK writes the
 * text into the delivery info, saves it with setDeliveryInfo, notifies that the cart changed and
 * closes the view. Save errors are logged and still close the view. The save subscription goes
 * into the CompositeDisposable passed to the constructor.
 */
package ru.evvitra.pos.ui.check.comment;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class ReceiptCommentPresenter<V extends ReceiptCommentMvpView> extends BasePresenter<V>
        implements ReceiptCommentMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    public ReceiptCommentPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick(String value) {
        Cart cart = kassaService.getCurrentCart();
        DeliveryInfo dlvr = cart.getDeliveryInfo();

        // A cart with no delivery info gets a new one, so the first comment is still saved.
        if (dlvr == null) {
            dlvr = new DeliveryInfo();
        }

        dlvr.comment = value;
        // The subscription is added to the shared CompositeDisposable so it is disposed together
        // with the presenter's other subscriptions.
        getCompositeDisposable().add(kassaService.setDeliveryInfo(dlvr)
                .subscribe(() -> {
                    if (null != kassaService) {
                        kassaService.notifyCartChanged(null);
                        getMvpView().exit();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    // The sheet closes on failure too, so an error never leaves it open, although
                    // the comment is not saved.
                    getMvpView().exit();
                }));
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onAttach(V view) {
        super.onAttach(view);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        Cart cart = kassaService.getCurrentCart();

        // Falls back to an empty string when the cart has no delivery info.
        String comment = cart.getDeliveryInfo() != null ? cart.getDeliveryInfo().getComment() : "";
        getMvpView().showComment(comment);
    }
}
