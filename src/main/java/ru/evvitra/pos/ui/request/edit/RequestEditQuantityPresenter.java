/*
 * Loads one receipt position by id, shows it, and applies the entered quantity or removes the
 * position through KassaService. setPositionId and setIsAddActionExtra must be called before
 * onViewInitialized, which starts the load. receiptPosition is stored only when the load delivers
 * it, so accept does nothing until then. Cancel removes the position in add mode and only closes
 * the sheet otherwise.
 */
package ru.evvitra.pos.ui.request.edit;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Collections;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.RequestReport;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class RequestEditQuantityPresenter<V extends RequestEditQuantityMvpView>
        extends BasePresenter<V>
        implements RequestEditQuantityMvpPresenter<V> {
    @Inject
    KassaService kassaService;

    @Inject
    CheckProcessor checkProcessor;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    /**
     * Stays null when the fragment had no id argument, and then onViewInitialized loads nothing.
     */
    private String positionId;

    private ReceiptPosition receiptPosition;

    /**
     * True selects the Add title for the accept button and makes cancel remove the position.
     */
    private boolean isAddActionExtra;

    @Inject
    public RequestEditQuantityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    @Override
    public void onButtonCancelClick() {
        if (isAddActionExtra) {
            deletePosition();
        }
        getMvpView().exit();
    }

    @Override
    public void onButtonAcceptClick(String quantity) {
        // The text is parsed and rounded half-up to three decimals, so "2.3456" becomes 2.346.
        BigDecimal quantityBigDec = BigDecimal.valueOf(NumbersUtils.parseDouble(quantity)).setScale(3, BigDecimal.ROUND_HALF_UP);

        if (receiptPosition == null) {
            Timber.e("receiptPosition is not loaded");
            return;
        }

        RequestReport requestReport = receiptPosition.getRequestParams();
        if (requestReport != null) {
            BigDecimal minRequest = BigDecimal.valueOf(requestReport.minRequest);
            // The quantity is raised to the minimum only when the minimum is positive and above
            // the entry: minimum 5 with entry 2 gives 5.
            if ((minRequest.compareTo(BigDecimal.ZERO)) > 0
                    && (minRequest.compareTo(quantityBigDec)) > 0) {
                quantityBigDec = minRequest;
            }
            if (requestReport.quantum > 0) {
                // round up to a multiple of the quantum
                BigDecimal quantum = BigDecimal.valueOf(requestReport.quantum);
                // Rounding runs after the minimum, so minimum 5 with quantum 2 becomes 5 + (2 - 1)
                // = 6; quantity 6 has remainder 0 and stays as it is.
                BigDecimal quantumRest = quantityBigDec.remainder(quantum);
                // Only a positive remainder triggers rounding, so exact multiples, and negative
                // entries whose remainder is negative, pass through unchanged.
                if (quantumRest.signum() > 0) {
                    quantityBigDec = quantityBigDec.add(quantum.subtract(quantumRest));
                }
            }

        }

        // The change is fire-and-forget: it is not added to the composite disposable, errors are
        // only logged, and the sheet closes without waiting for it.
        kassaService.changeCount(positionId, quantityBigDec).subscribe(() -> {
        }, Timber::e);

        getMvpView().exit();
    }

    @Override
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public void onMenuItemClick(int id) {
        // Any menu id other than delete is ignored.
        if (id == R.id.delete_button) {
            deletePosition();
        }
    }

    @Override
    public void setIsAddActionExtra(boolean isAddAction) {
        this.isAddActionExtra = isAddAction;
    }

    /**
     * Removes just this position, as a one-element list, and closes the sheet without waiting for
     * the removal to finish.
     */
    private void deletePosition() {
        kassaService.removePositions(Collections.singletonList(positionId))
                .subscribe(() -> {
                }, Timber::e);
        getMvpView().exit();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        if (positionId == null) {
            Timber.e("positionId is null");
            return;
        }

        // The button title is set before the position loads, so it shows even if loading fails.
        getMvpView().setAcceptButtonTitle(context.getString(isAddActionExtra ? R.string.add_action : R.string.save_action));

        // The position is fetched on the io scheduler and delivered on the main thread. onNext
        // only stores it, and the display happens in the completion callback. The subscription is
        // added to the composite so it can be disposed with the presenter's other subscriptions.
        getCompositeDisposable().add(kassaService.getPositionById(positionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            receiptPosition = result;
                        },
                        Timber::e,
                        this::onItemsLoaded));
    }


    /**
     * Runs on the main thread after completion and fills all three view parts from the stored
     * position.
     */
    private void onItemsLoaded() {
        getMvpView().showQuantity(receiptPosition.getQuantity());
        getMvpView().showTitle(receiptPosition.getName());
        getMvpView().showRequestParams(receiptPosition.getRequestParams());
    }
}
