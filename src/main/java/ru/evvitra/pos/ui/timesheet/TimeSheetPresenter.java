/*
 * Drives the timesheet screen by keeping an in-memory list of positions, one per user, and
 * redrawing the list and its totals after every change. onViewInitialized fills the list from
 * preferences, or from today's remote plan when nothing is saved. Users are added from a debounced
 * name search and edited through the step buttons or through events received on EventBus between
 * onStart and onStop. Removal and saving happen after confirmation dialogs. Positions are matched
 * by user id, and when a position has both times, hours and start/end are recalculated from each
 * other.
 */
package ru.evvitra.pos.ui.timesheet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Hours;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.TimeSheetPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.TimeShiftShowClocksType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.TimeSheetRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

public class TimeSheetPresenter<V extends TimeSheetMvpView> extends BasePresenter<V> implements TimeSheetMvpPresenter<V> {

    private final Context context;
    @Inject
    AuthService authService;

    /**
     * Set by the constructor rather than by field injection, so it is already available when the
     * constructor switches the document type.
     */
    KassaService kassaService;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    ApiHelper apiHelper;

    @Inject
    UserRepository userRepository;

    /**
     * Holds at most one position per user id, because onFindUserItemClick rejects duplicates;
     * lookups and removals act on the first match.
     */
    List<TimeSheetPosition> timeSheetPositionList = new ArrayList<>();

    @Inject
    PreferencesHelper preferencesHelper;
    /**
     * Stays at 15 until onViewInitialized replaces it from the current user's rounding type; any
     * value outside 1..59 makes the step buttons move by a whole hour.
     */
    int minutesStep = 15;

    /**
     * Keeps the latest search subscription so that doSearch can drop it before starting the next
     * query.
     */
    private Disposable searchDisposable;

    @Inject
    public TimeSheetPresenter(@ApplicationContext Context context,
                              CompositeDisposable compositeDisposable,
                              KassaService kassaService) {
        super(compositeDisposable);
        this.context = context;
        this.kassaService = kassaService;
        // Runs during construction, before field injection, so only the constructor arguments may
        // be used here.
        this.kassaService.setDocType(DocType.ENTER).subscribe();
    }

    @Override
    public void onStart() {
        // Must be paired with onStop, because EventBus throws if the same subscriber is registered
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSetHoursEvent(SetHoursEvent event) {
        TimeSheetPosition timeSheetPosition = getItemFromList(event.userId);
        if (timeSheetPosition == null) return;

        timeSheetPosition.setHours(event.hours);
        calculateTimeStarEnd(timeSheetPosition);
        showDocument();
    }

    @Subscribe
    public void onSetTimeSheetTimeEvent(SetTimeSheetTimeEvent event) {
        TimeSheetPosition timeSheetPosition = getItemFromList(event.userId);
        if (timeSheetPosition == null) return;

        timeSheetPosition.setTimeStart(event.timeStart);
        timeSheetPosition.setTimeEnd(event.timeEnd);
        timeSheetPosition.setHours(calculateShiftDuration(timeSheetPosition.getTimeStart(),
                timeSheetPosition.getTimeEnd()));

        showDocument();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Clearing first keeps a repeated initialisation from duplicating positions loaded from
        // preferences.
        timeSheetPositionList.clear();
        timeSheetPositionList.addAll(preferencesHelper.getTimeSheet());
        User user = authService.getCurrentUser();
        minutesStep = TimeUtils.timeShiftRoundToMinutesStep(user.getTimeshiftRoundType());
        // Clock times are shown for every setting except by_motivation.
        boolean timeStartEndEnabled = user.getTimeshiftShowClocks() != TimeShiftShowClocksType.by_motivation;
        getMvpView().showTimeStartEnd(timeStartEndEnabled);

        // The remote plan is only a fallback: it is fetched only when nothing was saved locally.
        if (timeSheetPositionList.isEmpty()) {
            tryToLoadPLan(user);
        } else showDocument();
    }

    /**
     * Turns today's plan into positions. Because of subscribeOn(io), the map step, including the
     * blocking user lookup for each detail, runs off the main thread. A failed or empty response,
     * an item without details, or a staff id with no local user adds nothing.
     */
    private void tryToLoadPLan(User currentUser) {
        getCompositeDisposable().add(apiHelper.getTimeSheet(TimeUtils.getNow())
                .map(res -> {
                    List<TimeSheetPosition> planList = new ArrayList<>();
                    if (!res.success || (res.items == null) || res.items.isEmpty()) return planList;


                    for (TimeSheetRes.Item item : res.items) {
                        if ((item.plan == null) || (item.plan.details == null) || item.plan.details.isEmpty())
                            continue;
                        for (TimeSheetRes.PlanDetail detail : item.plan.details) {
                            TimeSheetPosition pos = new TimeSheetPosition();
                            User user = userRepository.getById(item.staffId).blockingGet();
                            if (user == null) continue;
                            pos.setUser(user);
                            // Times are parsed as ISO local times, for example "08:00"; a missing
                            // value leaves that time null.
                            pos.setTimeStart(detail.start != null ? LocalTime.parse(detail.start) : null);
                            pos.setTimeEnd(detail.end != null ? LocalTime.parse(detail.end) : null);
                            // detail.time is read as minutes, so 480 becomes 8 hours.
                            pos.setHours(Duration.standardMinutes(detail.time));
                            planList.add(pos);
                        }
                    }
                    return planList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(planList -> {
                    // Appends to the list, which is empty at this point because loading only
                    // starts when nothing was saved.
                    timeSheetPositionList.addAll(planList);
                    showDocument();
                }, throwable -> {
                    Timber.e(throwable);
                    // On failure the error is only logged, and the list stays empty.
                    getMvpView().hideLoading();
                }));
    }

    /**
     * Totals are the sum of hours, the earliest start, the latest end and the position count, with
     * "-" when no position has that time. For example, 08:00–20:00 (12h) plus 09:00–17:00 (8h)
     * gives 08:00, 20:00, 2 and 20h. The earliest and latest are compared by clock time only, so
     * an end of 02:00 counts as earlier than 20:00.
     */
    private void showDocument() {
        // Async results and EventBus events may arrive after the view has detached; this return
        // keeps them from touching a missing view.
        if (!isViewAttached()) return;
        getMvpView().showCheck(timeSheetPositionList.isEmpty(), timeSheetPositionList);

        Duration hoursSum = Duration.ZERO;
        LocalTime timeStartMin = null;
        LocalTime timeEndMax = null;
        for (TimeSheetPosition position : timeSheetPositionList) {
            // Every position must have non-null hours; new positions get 12 hours and plan
            // positions get their planned minutes.
            hoursSum = hoursSum.plus(position.getHours());
            if ( position.getTimeStart() != null
                    && (timeStartMin == null || position.getTimeStart().isBefore(timeStartMin))) timeStartMin = position.getTimeStart();
            if ( position.getTimeEnd() != null
                    && (timeEndMax == null || position.getTimeEnd().isAfter(timeEndMax))) timeEndMax = position.getTimeEnd();
        }

        String hoursString = TimeUtils.durationToString(hoursSum);
        String usersCount = timeSheetPositionList.size() + "";
        getMvpView().showTotals(timeStartMin == null ? "-" : TimeUtils.localTimeToString(timeStartMin),
                timeEndMax != null ? TimeUtils.localTimeToString(timeEndMax) : "-",
                usersCount,
                hoursString);
    }

    @Override
    public void initSearchObservable(EditText searchField) {
        // The text changes are debounced by 250 ms. RxBinding emits the current text on subscribe,
        // so an initially empty field shows the position list.
        getCompositeDisposable().add(
                RxTextView.textChanges(searchField)
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            doSearch(s.toString());
                        }, throwable -> catchException(throwable))
        );
    }

    @Override
    public void onFindUserItemClick(User user) {
        // The search closes even when the user turns out to be a duplicate.
        getMvpView().closeSearch();
        getMvpView().showCart();

        boolean alreadyExists = false;
        for (TimeSheetPosition position : timeSheetPositionList) {
            if (position.getUser().getId().equals(user.getId())) {
                alreadyExists = true;
                break;
            }
        }

        if (alreadyExists) {
            getMvpView().showMessage(R.string.employee_already_in_timesheet_message);
            return;
        }

        // A newly added user starts with 12 hours and no start or end time, and is placed at the
        // top of the list.
        TimeSheetPosition timeSheetPosition = new TimeSheetPosition();
        timeSheetPosition.setHours(Duration.standardHours(12));
        timeSheetPosition.setUser(user);
        timeSheetPositionList.add(0, timeSheetPosition);

        showDocument();
    }

    /**
     * Linear scan by user id; returns the first match, or null when the id is not in the list.
     */
    private TimeSheetPosition getItemFromList(String id) {
        for (TimeSheetPosition position : timeSheetPositionList) {
            if (position.getUser().getId().equals(id)) {
                return position;
            }
        }
        return null;
    }

    @Override
    public void onAddHoursButton(TimeSheetPosition item) {
        // Re-resolves the tapped item by id so the change lands on the instance held in the list.
        item = getItemFromList(item.getUser().getId());
        if (item == null) return;

        Duration newDuration = null;
        // With a 15-minute step, 8h becomes 8h15m; with a step of 0 or 60, it becomes 9h.
        if (minutesStep > 0 && minutesStep < 60) {
            newDuration = item.getHours().plus(Duration.standardMinutes(minutesStep));
        } else newDuration = item.getHours().plus(Duration.standardHours(1));

        // Rejects a result above 1440 minutes, so exactly 24 hours is still allowed.
        if (newDuration.getStandardMinutes()>Duration.standardDays(1).getStandardMinutes()) return;
        item.setHours(newDuration);

        calculateTimeStarEnd(item);

        showDocument();
    }

    @Override
    public void onSubtractHoursButton(TimeSheetPosition item) {
        item = getItemFromList(item.getUser().getId());
        if (item == null) return;

        Duration newDuration = null;
        if (minutesStep > 0 && minutesStep < 60) {
            newDuration = item.getHours().minus(Duration.standardMinutes(minutesStep));
        } else newDuration = item.getHours().minus(Duration.standardHours(1));

        // Rejects results of zero or less, so the minimum is one step. With a 15-minute step,
        // 0h15m stays at 0h15m.
        if (newDuration.getStandardMinutes()<=0) return;
        item.setHours(newDuration);

        calculateTimeStarEnd(item);
        showDocument();
    }

    /**
     * Puts a start later than now on the previous day, then folds the result into one day. With
     * now at 10:00, 22:00–06:00 gives 8h, since the start is yesterday, and 08:00–20:00 gives 12h.
     * With now at 21:00, 20:00–08:00 is first −12h and becomes 12h after 24h is added.
     */
    private Duration calculateShiftDuration(LocalTime startLocalTime, LocalTime endLocalTime) {
        LocalTime nowLocalTime = new DateTime()
                .toLocalTime();
        // a start later than the current time is taken as belonging to the previous day
        boolean isNextDayTime = startLocalTime.isAfter(nowLocalTime);

        DateTime startDateTime = startLocalTime.toDateTimeToday();
        if (isNextDayTime) startDateTime = startDateTime.minusDays(1);

        DateTime endDateTime = endLocalTime.toDateTimeToday();
        Duration duration = new Duration(startDateTime, endDateTime);
        if (duration.toStandardHours().isGreaterThan(Hours.hours(24)))
            duration = duration.minus(Hours.hours(24).toStandardDuration());
        if (duration.isShorterThan(Duration.ZERO))
            duration = duration.plus(Hours.hours(24).toStandardDuration());
        return duration;
    }

    /**
     * Keeps the start fixed and moves the end so the span matches the hours. It only moves the
     * start when the end would pass midnight, and it does nothing unless both times exist.
     */
    private void calculateTimeStarEnd(TimeSheetPosition item) {
        if (item == null) return;
        if (item.getTimeStart() == null || item.getTimeEnd() == null) return;

        Duration durationTimeStartEnd = calculateShiftDuration(item.getTimeStart(), item.getTimeEnd());
        if (durationTimeStartEnd.isEqual(item.getHours())) return;

        // TimeEnd isn't ok, we need to recalculate it
        Duration restOfDayDuration = new Duration(
                item.getTimeEnd().toDateTimeToday(),
                item.getTimeEnd().toDateTimeToday().withTime(23, 59, 59, 999)
        ).plus(1);

        if (durationTimeStartEnd.isShorterThan(item.getHours())) {
            // For example, a span of 08:00–18:00 (10h) with 12 hours set needs 2h more. That is
            // less than the 6h left, so the end moves to 20:00.
            Duration newEndDurationAhead = item.getHours().minus(durationTimeStartEnd);

            if (newEndDurationAhead.isShorterThan(restOfDayDuration)) {
                item.setTimeEnd(item.getTimeEnd().plus(newEndDurationAhead.toPeriod()));
            } else {
                // For example, 08:00–20:00 with 18 hours set needs 6h more but only 4h is left.
                // The end is pinned just before midnight and the start moves 2h earlier, to 06:00.
                item.setTimeEnd(new LocalTime(23, 59, 59, 999));
                Duration newStartDurationAhead = newEndDurationAhead.minus(restOfDayDuration);
                item.setTimeStart(item.getTimeStart().minus(newStartDurationAhead.toPeriod()));
            }
        } else {
            // For example, 08:00–20:00 with 8 hours set is 4h too long, so the end moves back to
            // 16:00.
            Duration newEndDurationAhead = durationTimeStartEnd.minus(item.getHours());
            if (newEndDurationAhead.isShorterThan(durationTimeStartEnd)) {
                item.setTimeEnd(item.getTimeEnd().minus(newEndDurationAhead.toPeriod()));
            }
        }

    }

    @Override
    public void onHoursButton(TimeSheetPosition item) {
        // The hours screen receives the user id, which SetHoursEvent must carry back for
        // getItemFromList to find the position.
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", item.getUser().getId());
        bundle.putSerializable("HOURS", item.getHours());
        bundle.putString("USER_NAME", item.getUser().getName());
        getMvpView().navigateTo(Screen.TIME_SHEET_HOURS, false, bundle);
    }

    @Override
    public void onClockButton(TimeSheetPosition item) {
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", item.getUser().getId());
        bundle.putString("USER_NAME", item.getUser().getName());
        // A position without times opens the editor at 08:00–20:00; the edited values are applied
        // through SetTimeSheetTimeEvent, matched by user id.
        bundle.putSerializable("TIME_START", item.getTimeStart() != null ? item.getTimeStart() : LocalTime.parse("08:00"));
        bundle.putSerializable("TIME_END", item.getTimeEnd() != null ? item.getTimeEnd() : LocalTime.parse("20:00"));
        getMvpView().navigateTo(Screen.TIME_SHEET_TIME, false, bundle);
    }

    @Override
    public void onRemovePositionDialogOkClick(TimeSheetPosition positionToRemove) {
        // Removes only the first position whose user id matches, using the iterator so the list
        // can be changed during the loop.
        Iterator<TimeSheetPosition> i = timeSheetPositionList.iterator();
        while (i.hasNext()) {
            TimeSheetPosition position = i.next();
            if (position.getUser().getId().equals(positionToRemove.getUser().getId())) {
                i.remove();
                break;
            }
        }

        showDocument();
    }

    @Override
    public void onShowSaveConfirmDialogAcceptClick() {
        if (timeSheetPositionList.isEmpty()) {
            getMvpView().showMessage(R.string.timesheet_is_empty);
        } else {
            boolean allTimesGood = true;
            for (TimeSheetPosition position : timeSheetPositionList) {
                if (position.getTimeStart() == null || position.getTimeEnd() == null) {
                    allTimesGood = false;
                    break;
                }
            }
            User user = authService.getCurrentUser();
            boolean timeRequired = user.getTimeshiftShowClocks() == TimeShiftShowClocksType.required;
            if (timeRequired && !allTimesGood) {
                getMvpView().showMessage(R.string.not_all_employees_have_hours_message);
            } else {
                preferencesHelper.setTimeSheet(timeSheetPositionList);
                getMvpView().showMessage(R.string.timesheet_saved_message);
            }
        }
    }

    @Override
    public void onButtonAcceptClick() {
        // Only opens the confirmation; saving happens in onShowSaveConfirmDialogAcceptClick.
        getMvpView().showSaveConfirmDialog();
    }

    @Override
    public void onPositionDelete(TimeSheetPosition item) {
        // Only asks for confirmation; the list changes in onRemovePositionDialogOkClick.
        getMvpView().showRemovePositionDialog(item);
    }


    // PRIVATE METHODS
    private void doSearch(String request) {
        // CompositeDisposable.remove also disposes the previous query, so a slower, older search
        // cannot overwrite newer results.
        if (searchDisposable != null) getCompositeDisposable().remove(searchDisposable);
        if (TextUtils.isEmpty(request)) {
            // Empty search text switches back to the position list instead of querying.
            getMvpView().showCart();
        } else {
            searchDisposable = userRepository.findByName(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(items -> {
                        getMvpView().showUsersList(items);
                    }, throwable -> catchException(throwable));
            getCompositeDisposable().add(searchDisposable);
        }
    }

}
