/*
 * Drives a screen that lists quality remarks for the logged-in user on one chosen day. A single
 * Calendar holds that day. View setup, the date picker, the refresh button and remark-update
 * events from EventBus all lead to updateList, which fetches the day's remarks off the main
 * thread, sorts them and hands them to the view. Accept and decline buttons send a new status
 * through the base presenter. A successful send either creates a check from a document-creating
 * errand or reloads the list. Update events arrive only between onStart, which registers on
 * EventBus, and onStop, which unregisters.
 */
package ru.evvitra.pos.ui.quality.notifications;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.EmployeeAccept;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.QualityRemarksUpdatedEvent;
import ru.evvitra.pos.service.remarks.AppQualityRemarksService;
import ru.evvitra.pos.ui.quality.BaseNotificationsPresenter;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

public class NotificationsPresenter<V extends NotificationsMvpView>
        extends BaseNotificationsPresenter<V>
        implements NotificationsMvpPresenter<V>
{
    @Inject
    AuthService authService;
    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    ApiHelper apiHelper;

    /**
     * Starts at the current date and time. Date picks replace only the year, month and day, so the
     * time of day from creation or from the last reset is kept.
     */
    private final Calendar selectedDate = Calendar.getInstance();

    @Inject
    public NotificationsPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        showSelectedDate();
        updateList();
    }

    /**
     * Runs on the main thread and only while registered between onStart and onStop, so the reload
     * can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualityRemarksUpdatedEvent(QualityRemarksUpdatedEvent event) {
        updateList();
    }

    private void updateList() {
        final User user = authService.getCurrentUser();

        // The offset is in whole hours and sets the "now" that the sort comparator measures
        // remarks against; for example, an offset of 3 gives now in UTC+3.
        final int timezone = preferencesHelper.getCurrentDeviceContext().timezone;
        final DateTime now = TimeUtils.getNowWithTz(DateTimeZone.forOffsetHours(timezone));

        // The request joins the composite disposable handed to the base class, so it is disposed
        // with the presenter's other subscriptions. Loading shows on subscribe and hides after
        // either success or error.
        getCompositeDisposable().add(
                apiHelper.qualityRemark(user.getId(), new DateTime(selectedDate.getTimeInMillis()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(res -> {
                    // res.items is copied into a new ArrayList, so sorting leaves the response's
                    // own list in its original order.
                    List<QualityRemarkDto> list = new ArrayList<>();
                    list.addAll(res.items);
                    Collections.sort(list, (dto, dto1) -> AppQualityRemarksService.compare(timezone, now, dto, dto1));

                    getMvpView().showList(list);
                }, e -> {
                    // On failure the list already on screen is left as it was; the user is told to
                    // retry and the error is logged.
                    getMvpView().showMessage(R.string.server_error_retry_please_desc);
                    Timber.e(e);
                    getMvpView().hideLoading();
                })
        );
    }

    @Override
    public void onItemClick(QualityRemarkDto item) {
    }

    @Override
    public void onStop() {
        // Pairs with the register in onStart. EventBus refuses to register the same object twice,
        // so skipping this would make the next onStart throw.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefreshButtonClick() {
        updateList();
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    private void showSelectedDate() {
        getMvpView().showDate(selectedDate);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDateClick() {
        getMvpView().showDatePicker(selectedDate);
    }

    @Override
    public void onDateUpdate(int year, int monthOfYear, int dayOfMonth) {
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DATE, dayOfMonth);

        // The limit is today at 23:59:59. Picking tomorrow resets the date to the current moment
        // and shows a warning, while today or any earlier day keeps the pick. Either way the date
        // is shown and the list reloaded.
        if(selectedDate.getTimeInMillis() > TimeUtils.getNow().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).getMillis()) {
            selectedDate.setTimeInMillis(TimeUtils.getNowMillis());
            getMvpView().showMessage("Нельзя выбрать позже текущей даты");
        }
        showSelectedDate();
        updateList();
    }

    @Override
    public void onAcceptButtonClick(QualityRemarkDto item) {
        // Errands go to doErrand instead of a plain accept. A null type takes the accept path.
        if(item.type != null && item.type == QualityRemarkDto.Type.errand) {
            doErrand(item);
        }
        else {
            sendNewStatus(item, EmployeeAccept.ACCEPTED);
        }
    }

    @Override
    public void onDeclineButtonClick(QualityRemarkDto item) {
        sendNewStatus(item, EmployeeAccept.NONE_ACCEPTED);
    }

    @Override
    public void onErrandCreated() {

    }

    @Override
    public void onSendStatusSuccess(QualityRemarkDto item) {
        // Only an errand of type create_document leads to creating a check. Every other successful
        // send reloads the list so the new status appears.
        if(item.type == QualityRemarkDto.Type.errand && item.errandType == QualityRemarkDto.ErrandType.create_document) {
            createCheckFromErrand(item);
        }
        else {
            updateList();
        }
    }

    @Override
    public void onSendStatusError(Throwable ex) {
        Timber.e(ex);
        getMvpView().showMessage(R.string.server_error_retry_please_desc);
    }
}
