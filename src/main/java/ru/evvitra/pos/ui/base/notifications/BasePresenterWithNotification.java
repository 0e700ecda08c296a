/*
 * Turns sticky EventBus events about printing, nomenclature sync, orders and quality remarks into
 * calls on the attached view's badge methods. It answers badge clicks with a sync request or
 * navigation. Being sticky, the events reach a newly registered subscriber with their last posted
 * value. Each handler does nothing for the view when none is attached. A main-looper handler
 * repeats the remarks tooltip every 60 s while unread remarks exist for the current user, until
 * detach or an event for someone else.
 */
package ru.evvitra.pos.ui.base.notifications;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.events.OrdersChangeEvent;
import ru.evvitra.pos.service.events.PrintStatusEvent;
import ru.evvitra.pos.service.events.QualityRemarksUpdatedEvent;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BasePresenter;

public abstract class BasePresenterWithNotification<V extends MvpViewWithNotification> extends BasePresenter<V> implements MvpPresenterWithNotification<V> {
    @Inject
    @ApplicationContext
    Context context;

    @Inject
    AuthService authService;

    @Inject
    SyncService syncService;

    @Inject
    PrintService printService;

    /**
     * Kept even when no view is attached, so the reminder task can later check the unread count.
     */
    private QualityRemarksUpdatedEvent lastQualityRemarksEvent = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops without rescheduling if the view is detached, no remarks event has arrived, or nothing
     * is unread. Otherwise it shows the tooltip and reschedules itself, giving one reminder per
     * 60000 ms.
     */
    private Runnable qualityRemarksTooltipTask = () -> {
        if(!isViewAttached()) return;
        if(lastQualityRemarksEvent == null) return;
        if(lastQualityRemarksEvent.unreadRemarksCount == 0) return;

        getMvpView().showQualityRemarksTooltip();

        restartQualityRemarksTooltipTask();
    };

    private void restartQualityRemarksTooltipTask(){
        // Removing first keeps at most one pending run, so each call restarts the 60 s countdown
        // rather than adding a reminder.
        handler.removeCallbacks(qualityRemarksTooltipTask);
        handler.postDelayed(qualityRemarksTooltipTask, 60000);
    }

    public BasePresenterWithNotification(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPrintStatusEvent(PrintStatusEvent event) {
        if(!isViewAttached()) return;
        // Stays empty unless the status is ERROR and a last print exception exists; the view shows
        // no tooltip for an empty message. The message is printing_error, then "№" with the
        // receipt number, then the doc type title in parentheses, then the exception message in
        // bold.
        String error = "";
        if (event.status == PrintStatusEvent.Status.ERROR) {
            PrintException exception = printService.getLastPrintException();
            if(exception != null){
                error = String.format("%s №%s (%s)", context.getString(R.string.printing_error), exception.receiptNumber, exception.receiptDocTypeTitle) + ":<br/><b>"
                        + exception.getMessage() + "</b><br/>Нажмите, чтобы посмотреть";
            }
        }
        getMvpView().showPrintErrorBadge(event.status == PrintStatusEvent.Status.ERROR, error);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent event) {
        if(!isViewAttached()) return;
        // Once removed, a subscriber that registers later does not get this sync state. Print,
        // orders and remarks events stay sticky.
        EventBus.getDefault().removeStickyEvent(event);
        getMvpView().showSyncIndicator(event.state);

        // Only SUCCESS reaches the subclass hook, and it runs after the view has updated its
        // indicator.
        if(event.state == NomenclatureUpdatedEvent.State.SUCCESS){
            onNomenclatureUpdatedSuccess();
        }
    }

    protected abstract void onNomenclatureUpdatedSuccess();

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOrdersChangeEvent(OrdersChangeEvent event) {
        if(!isViewAttached()) return;
        getMvpView().showOrdersIndicator(event.isShowNewOrdersNotification);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQualityRemarksUpdatedEvent(QualityRemarksUpdatedEvent event) {
        // Stored before the attach check, so the reminder task still sees it.
        lastQualityRemarksEvent = event;
        if(!isViewAttached()) return;

        User currentUser = authService.getCurrentUser();
        // Events for another user, or with nobody logged in, show an empty badge, start no
        // reminder and cancel a pending one.
        if(currentUser != null && event.userId.equals(currentUser.getId())) {
            getMvpView().showQualityRemarksBadge(event);
            // Each matching event restarts the countdown, so the first reminder comes 60 s after
            // the latest event, not at once.
            restartQualityRemarksTooltipTask();
            if(event.isNewNotifications){
                getMvpView().navigateTo(Screen.QUALITY_REMARK_LIST, false, null);
            }
        } else {
            handler.removeCallbacks(qualityRemarksTooltipTask);
            getMvpView().showQualityRemarksBadge(new QualityRemarksUpdatedEvent(0, 0, currentUser != null ? currentUser.getId() : null, false));
        }
    }

    @Override
    public void onUpdatingBoundClick() {
        syncService.sync();
        getMvpView().showMessage(R.string.sync_reiteration_message);
    }

    @Override
    public void onPrintErrorBadgeClick() {
        getMvpView().navigateTo(Screen.JOURNAL, true, null);
    }

    @Override
    public void onQualityRemarkBadgeClick() {
        getMvpView().navigateTo(Screen.QUALITY_REMARK_LIST, false, null);
    }

    @Override
    public void onOrdersNotifyBadgeClick() {
        getMvpView().navigateTo(Screen.ORDER_SCREEN, true, null);
    }

    @Override
    public void onRatingBadgeClick() {
        getMvpView().navigateTo(Screen.RATING, false, null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        handler.removeCallbacks(qualityRemarksTooltipTask);
    }

    @Override
    public void onAttach(V mvpView) {
        // The rating badge depends on the tablet_ratings permission, checked once on each attach.
        super.onAttach(mvpView);

        getMvpView().showRatingIcon(authService.checkPermission("tablet_ratings"));
    }
}
