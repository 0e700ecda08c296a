package ru.evvitra.pos.ui.quality;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.EmployeeAccept;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.base.MvpView;

/**
 * Common part of the screens that answer quality remarks: sends the employee's answer to the
 * server and turns an accepted "create document" errand into a new check of the errand's document
 * type with its goods.
 */
public abstract class BaseNotificationsPresenter<V extends MvpView> extends BasePresenter<V> {

    @Inject
    ApiHelper apiHelper;

    @Inject
    KassaService kassaService;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    SchedulerFactory schedulerFactory;

    @Inject
    QualityRemarksService qualityRemarksService;

    public BaseNotificationsPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    /**
     * An errand is accepted like any remark; what follows the acceptance is decided in
     * onSendStatusSuccess.
     */
    protected void doErrand(QualityRemarkDto item) {
        sendNewStatus(item, EmployeeAccept.ACCEPTED);
    }

    /**
     * Puts the remark with the new answer to the server, then refreshes the toolbar remarks.
     */
    protected void sendNewStatus(QualityRemarkDto item, EmployeeAccept employeeAccept) {
        QualityRemarkDto updated = item.toBuilder().employeeAccept(employeeAccept).build();
        getCompositeDisposable().add(apiHelper.qualityRemarkUpdate(item.id, updated)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(() -> {
                    if (isViewAttached()) getMvpView().hideLoading();
                })
                .subscribe(res -> {
                    if (!isViewAttached()) return;
                    if (!res.success) {
                        onSendStatusError(new IllegalStateException(String.valueOf(res.errors)));
                        return;
                    }
                    qualityRemarksService.sync();
                    onSendStatusSuccess(item);
                }, ex -> {
                    if (isViewAttached()) onSendStatusError(ex);
                }));
    }

    /**
     * Starts a check of the errand's document type (a sale when it names none) holding the
     * errand's goods, one of each, and marks the cart with the errand, then opens it.
     */
    protected void createCheckFromErrand(QualityRemarkDto item) {
        DocType docType = item.documentType != null ? item.documentType : DocType.SALE;
        List<String> ids = item.nomenclatures != null ? item.nomenclatures : new ArrayList<>();
        getCompositeDisposable().add(kassaService.clearCartByDocType(docType)
                .andThen(kassaService.setDocType(docType))
                .andThen(Observable.fromIterable(ids)
                        .concatMapMaybe(id -> nomenclatureRepository.getById(id))
                        .toList()
                        .toObservable())
                .flatMap(items -> {
                    kassaService.getCurrentCart().setErrandId(item.id);
                    Map<NomenclativeItem, BigDecimal> map = new LinkedHashMap<>();
                    for (NomenclativeItem nomenclativeItem : items) {
                        map.put(nomenclativeItem, BigDecimal.ONE);
                    }
                    return map.isEmpty() ? Observable.just(new ArrayList<>()) : kassaService.putItemsToCart(map, false);
                })
                .subscribeOn(schedulerFactory.getCartScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(positions -> {
                    if (!isViewAttached()) return;
                    onErrandCreated();
                    Bundle data = new Bundle();
                    data.putSerializable("DOC_TYPE_EXTRA", docType);
                    getMvpView().navigateTo(Screen.MAIN, true, data);
                }, this::onSendStatusError));
    }

    public abstract void onErrandCreated();

    public abstract void onSendStatusSuccess(QualityRemarkDto item);

    public abstract void onSendStatusError(Throwable ex);
}
