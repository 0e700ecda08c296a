/*
 * Loads a receipt position by id, lists the taps available for it, and, when a tap is chosen,
 * parses its mark, saves the tap and its marking data on the position, and reports the check
 * result. setPositionId must be called before onViewInitialized. The position loads first, then
 * the tap list, and the connect action does nothing until the position has arrived. All
 * subscriptions go into the CompositeDisposable from the base class.
 */
package ru.evvitra.pos.ui.crpt.taps.edit;

import android.os.Bundle;
import android.text.TextUtils;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkUtils;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class EditPositionTapPresenter<V extends EditPositionTapMvpView> extends BasePresenter<V> implements EditPositionTapMvpPresenter<V> {
    @Inject
    KassaService kassaService;
    @Inject
    TapRepository tapRepository;
    @Inject
    TapService tapService;
    @Inject
    AuthService authService;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    PromoRepository promoRepository;
    @Inject
    Lazy<CrptService> crptServiceLazy;

    /**
     * Set from the fragment's arguments; if it is null or empty, onViewInitialized stops with an
     * error message.
     */
    private String positionId = null;
    private ReceiptPosition receiptPosition = null;
    /**
     * Starts as the position's stored tap, then follows the last tap clicked.
     */
    private String selectedTapId;

    @Inject
    public EditPositionTapPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onItemClick(Tap item) {
        if (item == null) {
            return;
        }
        selectedTapId = item.id;
        // The parsed result is passed on only after changeTap completes, so the view shows a check
        // result for a tap already saved to the position. Any parse or save failure is only
        // logged, and the loading indicator is hidden.
        getCompositeDisposable().add(CheckMarkUtils.parse(item.mark, preferencesHelper, crptServiceLazy)
                .flatMap(res -> kassaService.changeTap(positionId, selectedTapId, res.toMarkingInfo()).andThen(Observable.just(res)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .subscribe(res -> {
                    getMvpView().hideLoading();
                    getMvpView().showTapMarkCheckResult(res);
                    getMvpView().setSelectedItem(selectedTapId);
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().hideLoading();
                }));
    }

    @Override
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public void onButtonConnectTapClick() {
        // Until onPositionLoaded runs there is no product id to pass, so clicks are ignored.
        if (receiptPosition == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("NOMENCLATIVE_ID", receiptPosition.getProductUuid());
        b.putBoolean("TAP_MODE", true);
        getMvpView().navigateTo(Screen.BASE_MARKING, false, b);
        // The marking screen opens first, and then the editor closes through its parent fragment.
        getMvpView().exit();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        if (TextUtils.isEmpty(positionId)) {
            getMvpView().showMessage(R.string.some_error_occurred);
            return;
        }
        // Only the result delivery is moved to the main thread; an error is logged, and the list
        // is then not loaded.
        getCompositeDisposable().add(kassaService.getPositionById(positionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPositionLoaded, Timber::e));
    }

    private void onPositionLoaded(ReceiptPosition receiptPosition) {
        this.receiptPosition = receiptPosition;
        // Highlights the stored tap before the list arrives, so the adapter already knows which id
        // to mark.
        selectedTapId = receiptPosition.getTapId();
        getMvpView().setSelectedItem(selectedTapId);
        showList();
    }

    private void showList() {
        getCompositeDisposable().add(tapService.getTapsForPosition(receiptPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taps -> {
                    getMvpView().showList(taps);
                    // a single available tap is selected automatically
                    if (taps.size() == 1) {
                        // This runs the whole check-and-save path, not just a highlight, so a lone
                        // tap is saved to the position without a click.
                        onItemClick(taps.get(0));
                    }
                }, Timber::e));
    }
}
