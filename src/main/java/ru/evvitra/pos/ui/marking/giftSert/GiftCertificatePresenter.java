/*
 * Looks up a gift card by number and, if it is an inactive gift card, adds the configured item to
 * the cart and closes the screen. The item is loaded from the repository when the view is
 * initialised. Numbers come from the accept button or from barcode events, which are received only
 * between onStart and onStop. Any other lookup outcome moves the presenter to the ERROR state with
 * a reason string. currentState and reason live in the presenter, so onAttach can redraw the last
 * state after the view is rebuilt.
 */
package ru.evvitra.pos.ui.marking.giftSert;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.HttpException;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.loyalty.LoyaltyType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.loyalty.ClientSearchRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

public class GiftCertificatePresenter<V extends GiftCertificateMvpView> extends BasePresenter<V> implements GiftCertificateMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    ApiHelper apiHelper;

    private String nomenclativeId;
    private NomenclativeItem nomenclativeItem;

    /**
     * ERROR shows the stored reason and WAITING shows the scan prompt; reason is read only while
     * the state is ERROR.
     */
    private State currentState = State.WAITING;
    private String reason = "";

    enum State {
        ERROR, WAITING,
    }

    @Inject
    public GiftCertificatePresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // This redraws the saved state on every attach, for example showing the same error again
        // after the fragment view is recreated.
        updateStateView();
    }

    private void updateStateView() {
        switch (currentState) {
            case WAITING:
                getMvpView().showWaiting();
                break;
            case ERROR:
                getMvpView().showError(reason);
                break;
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        // Paired with onStop, so barcode events reach this presenter only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    // Takes scanned codes ahead of lower-priority subscribers once the item is loaded
    @Subscribe(priority = 2)
    public void onBarCodeEvent(BarCodeEvent event) {
        // Until the item has loaded, the event is left for other subscribers and is not cancelled.
        if (nomenclativeItem == null) {
            return;
        }
        EventBus.getDefault().cancelEventDelivery(event);

        // Subscriber methods run on the posting thread by default, so view work is moved to the
        // main looper. The screen is reset to waiting, the scanned code is shown, and it is
        // submitted as if accepted.
        new Handler(Looper.getMainLooper()).post(() -> {
            currentState = State.WAITING;
            updateStateView();

            getMvpView().setNumber(event.raw);
            onAcceptClick(event.raw);
        });
    }

    private void onNomenclativeItemLoaded(NomenclativeItem nomenclativeItem) {
        this.nomenclativeItem = nomenclativeItem;
    }

    @Override
    public void setNomenclativeId(String nomenclativeId) {
        this.nomenclativeId = nomenclativeId;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // The loaded item is stored for later use; accepting a valid card before it arrives ends
        // in a generic error.
        loadNomenclativeItem(this::onNomenclativeItemLoaded);
    }

    /**
     * The query runs on the io scheduler and its result is delivered on the main thread. It is
     * added to the composite disposable, and failures go to catchException.
     */
    private void loadNomenclativeItem(Consumer<NomenclativeItem> onNomenclativeItemLoaded) {
        getCompositeDisposable().add(
                nomenclatureRepository.getById(nomenclativeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onNomenclativeItemLoaded, this::catchException)
        );
    }

    @Override
    public void onAcceptClick(String number) {
        // TextUtils.isEmpty also treats null as empty. For example, "" moves to ERROR with the
        // card-not-entered message and makes no network call.
        if (TextUtils.isEmpty(number)) {
            currentState = State.ERROR;
            reason = context.getString(R.string.card_number_not_entered_message);
            updateStateView();
            return;
        }

        getMvpView().showLoading();
        // doOnTerminate hides the loading indicator after either success or error, so the
        // indicator is not left showing.
        getCompositeDisposable().add(
                apiHelper.clientSearch(number, true, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(getMvpView()::hideLoading)
                        .subscribe(this::showClientSearchRes, this::catchException)
        );
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    protected void catchException(Throwable ex) {
        // Errors that arrive after the view is detached are dropped completely and never reach the
        // base handler.
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        // Network failures (IOException) and HTTP error responses (HttpException) show the server
        // error text; anything else shows the generic message.
        if (ex instanceof IOException || ex instanceof HttpException) {
            getMvpView().onError(R.string.server_error_text);
        } else {
            getMvpView().onError(R.string.some_error_occurred);
        }

        super.catchException(ex);
    }

    private void showClientSearchRes(ClientSearchRes res) {
        // The card is accepted only if the search succeeded, loyaltyData, info and cardInfo are
        // all present, and the type is gift_card. Any other result shows the card-not-found error.
        if (res.success && res.loyaltyData != null && res.loyaltyData.info != null && res.loyaltyData.info.cardInfo != null && res.loyaltyData.loyaltyInfo.idType == LoyaltyType.gift_card) {
            // For example, a gift card that is already active is refused with the
            // already-activated message and nothing is added.
            if (res.loyaltyData.info.cardInfo.isActive) {
                currentState = State.ERROR;
                reason = context.getString(R.string.card_is_already_activated_message);
                updateStateView();
                return;
            }

            // This covers a lookup that finishes before the item load; the screen stays open
            // showing a generic error.
            if (nomenclativeItem == null) {
                getMvpView().onError(R.string.some_error_occurred);
                return;
            }

            // The item is added with a quantity of one.
            Map<NomenclativeItem, BigDecimal> itemsToAdd = new HashMap<>();
            itemsToAdd.put(nomenclativeItem, BigDecimal.ONE);
            kassaService.putItemsToCart(itemsToAdd, true)
                    .doOnNext(receiptPositions -> {
                        // The first returned position takes the card number as its barcode. A
                        // non-zero price from the search overrides the item's own price, and a
                        // price of 0 keeps it.
                        ReceiptPosition position = receiptPositions.get(0);
                        position.setBarcode(res.loyaltyData.info.cardInfo.number);
                        if (res.loyaltyData.info.price != 0) {
                            position.setProductPrice(BigDecimal.valueOf(res.loyaltyData.info.price));
                        }
                        kassaService.notifyCartChanged(nomenclativeItem.id);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(receiptPositions -> { }, this::catchException);

            // The screen closes right after the cart update is subscribed, without waiting for
            // that update to finish.
            getMvpView().exit();
        } else {
            currentState = State.ERROR;
            reason = context.getString(R.string.card_not_found_message);
            updateStateView();
        }
    }

    @Override
    public void onNumberChanged() {
        // The state changes only on the way from ERROR to WAITING, so ordinary keystrokes do not
        // redraw the view.
        if (currentState != State.WAITING) {
            currentState = State.WAITING;
            updateStateView();
        }
    }

    @Override
    public void onMenuItemClick(int itemId) {
        // Only the photo-scan menu item is handled; any other id is ignored.
        if (itemId == R.id.photo_scan_button) {
            getMvpView().navigateTo(Screen.PHOTO_SCAN, false, null);
        }
    }
}
