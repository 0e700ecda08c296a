package ru.evvitra.pos.ui.quality;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.enums.EmployeeAccept;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.QualityRemarksUpdatedEvent;

import timber.log.Timber;

/**
 * The remarks of the toolbar badge (the service's current, not yet answered ones) with accept and
 * decline; the list follows the service's updates.
 */
public class QualityRemarkListPresenter<V extends QualityRemarkListMvpView> extends BaseNotificationsPresenter<V>
        implements QualityRemarkListMvpPresenter<V> {

    @Inject
    public QualityRemarkListPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        getMvpView().showList(qualityRemarksService.getList());
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQualityRemarksUpdatedEvent(QualityRemarksUpdatedEvent event) {
        if (!isViewAttached()) return;
        getMvpView().showList(qualityRemarksService.getList());
    }

    @Override
    public void onAcceptButtonClick(QualityRemarkDto item) {
        if (item.type == QualityRemarkDto.Type.errand) {
            doErrand(item);
        } else {
            sendNewStatus(item, EmployeeAccept.ACCEPTED);
        }
    }

    @Override
    public void onDeclineButtonClick(QualityRemarkDto item) {
        sendNewStatus(item, EmployeeAccept.NONE_ACCEPTED);
    }

    @Override
    public void onErrandCreated() {
        getMvpView().close();
    }

    @Override
    public void onSendStatusSuccess(QualityRemarkDto item) {
        if (item.type == QualityRemarkDto.Type.errand && item.errandType == QualityRemarkDto.ErrandType.create_document) {
            createCheckFromErrand(item);
        } else {
            getMvpView().showList(qualityRemarksService.getList());
        }
    }

    @Override
    public void onSendStatusError(Throwable ex) {
        Timber.e(ex);
        getMvpView().showMessage(R.string.server_error_retry_please_desc);
    }
}
