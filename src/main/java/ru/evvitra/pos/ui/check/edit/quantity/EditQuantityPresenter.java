/*
 * Loads one receipt position by id, shows its unit and quantity, and writes every quantity change
 * back through kassaService. Once the position is loaded, the presenter listens on the default
 * event bus for scale readings. For weighted positions, each reading is converted to a quantity,
 * shown in the calculator and saved. setPositionId must be called before onViewInitialized, which
 * starts the load. onStart registers for events only after a position is loaded, and onStop
 * unregisters.
 */
package ru.evvitra.pos.ui.check.edit.quantity;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.events.OnScalesValue;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class EditQuantityPresenter<V extends EditQuantityMvpView> extends BasePresenter<V>
        implements EditQuantityMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    /**
     * Null until setPositionId; a null or empty id makes onViewInitialized show an error and load
     * nothing.
     */
    private String positionId = null;
    /**
     * Set when the load completes; onStart treats a non-null value as the sign that event
     * registration is allowed.
     */
    private ReceiptPosition receiptPosition;

    @Inject
    public EditQuantityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void setPositionId(String value) {
        this.positionId = value;
    }

    /**
     * As a sticky subscriber it receives the latest sticky reading on registration, so a weight
     * already on the scale fills the calculator as soon as the position loads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOnScalesValue(OnScalesValue event) {
        if (!receiptPosition.isWeight()) {
            Timber.d("Взвешивание пропущено. (WeightGram == 0)");
        } else {
            // Grams are divided by the position's gram weight and rounded half-up to 3 decimals;
            // for example, 1250 over 500 gives 2.500, and 1000 over 3 gives 333.333.
            double value = BigDecimal.valueOf(event.valueGram)
                    .divide(receiptPosition.getWeightGram(), 3, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            // The display is reset and the count is saved, in the same way a typed result is
            // saved.
            getMvpView().initCalculator(value);
            onCalculatorResult(value);
        }
    }

    @Override
    public void onCalculatorResult(double resValue) {
        // Completion is ignored and errors are only logged; this subscription is not added to the
        // composite disposable.
        kassaService.changeCount(positionId, BigDecimal.valueOf(resValue)).subscribe(() -> {
        }, Timber::e);
    }

    @Override
    public void onStart() {
        // Registration waits for the position because the scale handler reads receiptPosition; the
        // isRegistered check avoids a second registration when onPositionLoaded already
        // registered.
        if (receiptPosition != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // EventBus is registered in onPositionLoaded, and again in onStart once the position is loaded.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        if (TextUtils.isEmpty(positionId)) {
            getMvpView().showMessage(R.string.some_error_occurred);
            return;
        }
        // The result is observed on the main thread because onPositionLoaded updates the view; the
        // subscription is kept in the composite disposable.
        getCompositeDisposable().add(kassaService.getPositionById(positionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPositionLoaded, Timber::e));
    }

    private void onPositionLoaded(ReceiptPosition receiptPosition) {
        this.receiptPosition = receiptPosition;
        getMvpView().showUom(receiptPosition.getUomName());
        getMvpView().initCalculator(receiptPosition.getQuantity().doubleValue());

        // This covers a load that finishes after onStart has already run and skipped registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
