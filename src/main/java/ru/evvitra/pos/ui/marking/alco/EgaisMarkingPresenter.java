/*
 * Runs the mark scanning flow for one product. It loads the product by id and listens for barcode
 * scans while the screen is started. It checks the length of each scanned code, and on accept it
 * adds one unit of the product to the cart with the mark attached. State lives in three fields:
 * the id set by the view, the loaded product, and the last code that passed the check. Scans are
 * ignored until the product loads, and accept does nothing until a code is stored.
 */
package ru.evvitra.pos.ui.marking.alco;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class EgaisMarkingPresenter<V extends EgaisMarkingMvpView> extends BasePresenter<V> implements EgaisMarkingMvpPresenter<V> {

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    KassaService kassaService;


    private String nomenclativeId;
    private NomenclativeItem nomenclativeItem;
    private String lastMark;

    @Inject
    public EgaisMarkingPresenter(final CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Every attach starts the screen in the scanning state.
        getMvpView().render(EgaisMarkingViewState.scanning());
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setNomenclativeId(String nomenclativeId) {
        this.nomenclativeId = nomenclativeId;
    }

    @Override
    public void onStart() {
        // This must be paired with onStop, because EventBus rejects a second register of the same
        // subscriber.
        EventBus.getDefault().register(this);
    }


    /**
     * Priority 2 runs this before lower priority subscribers, and cancelling delivery hides the
     * scan from them. That also happens when the product has not loaded yet and the scan is
     * dropped.
     */
    @Subscribe(priority = 2)
    public void onBarCodeEvent(BarCodeEvent data) {
        EventBus.getDefault().cancelEventDelivery(data);
        if (nomenclativeItem == null) {
            return;
        }
        // The event may arrive on the posting thread, so view updates are posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Only 68 or 150 characters pass. A 68-character code is stored and shown; a
                // 100-character code throws and ends in the error state. A null raw value also
                // ends in the catch.
                if (data.raw.length() != 68 && data.raw.length() != 150) throw new Exception("Incorrect egais mark length ");
                lastMark = data.raw;
                getMvpView().render(EgaisMarkingViewState.showInfo(data.raw));
            } catch (Exception e) {
                lastMark = null; // Сбрасываем прежнюю марку, тк новая оказалась не валидной для нас
                Timber.e(e);
                getMvpView().render(EgaisMarkingViewState.error("Неверный штрихкод. Попробуйте повторить сканирование."));
            }
        });
    }


    @Override
    public void onMenuItemClick(int menuItemId) {
        if (menuItemId == R.id.photo_scan_button) {
            getMvpView().navigateTo(Screen.PHOTO_SCAN, false, null);
        }
    }

    @Override
    public void onButtonAcceptClick() {
        if (lastMark == null) return;
        Map<NomenclativeItem, BigDecimal> map = new HashMap<>();
        map.put(nomenclativeItem, BigDecimal.ONE);

        // The mark goes onto the first returned position in doOnNext. This subscription is not
        // added to the composite disposable, and exit below is called without waiting for it.
        kassaService
                .putItemsToCart(map, true)
                .doOnNext(receiptPositions -> {
                    ReceiptPosition pos = receiptPositions.get(0);
                    MarkingInfo markingInfo = new MarkingInfo();
                    markingInfo.setRaw(lastMark);
                    pos.setMarkingInfo(markingInfo);
                    kassaService.notifyCartChanged(nomenclativeItem.id);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receiptPositions -> { }, throwable -> Timber.e(throwable));
        getMvpView().exit();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // The product loads on the io scheduler and is delivered on the main thread; until then
        // nomenclativeItem stays null and scans are ignored.
        getCompositeDisposable().add(
                nomenclatureRepository.getById(nomenclativeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onNomenclativeItemLoaded, this::onError));
    }

    /**
     * Any load failure shows a generic error state; lastMark is left unchanged.
     */
    private void onError(Throwable throwable) {
        Timber.e(throwable);
        getMvpView().render(EgaisMarkingViewState.error("Произошла ошибка."));
    }


    private void onNomenclativeItemLoaded(NomenclativeItem nomenclativeItem) {
        this.nomenclativeItem = nomenclativeItem;
        getMvpView().showProductName(nomenclativeItem.name);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }
}
