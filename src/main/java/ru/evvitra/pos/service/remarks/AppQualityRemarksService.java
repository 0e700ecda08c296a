/*
 * Keeps the current user's quality remarks in memory, refreshes them from the remote API on a
 * background schedule, and publishes a summary as a sticky EventBus event. sync fetches the list,
 * replaces the shared in-memory list on the main thread and then calls onUpdate. onUpdate takes
 * the trimmed, sorted toolbar list from getList, records newly seen unviewed remark ids in
 * preferences and posts the counts. getList uses compare so that unviewed errands closest to their
 * deadline come first.
 */
package ru.evvitra.pos.service.remarks;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.EmployeeAccept;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.QualityRemarksUpdatedEvent;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

@Singleton
public class AppQualityRemarksService implements QualityRemarksService {

    /**
     * Cap on how many remarks getList returns; if five remarks remain after filtering, only the
     * first three in sorted order are kept.
     */
    public static final int MAX_ITEMS_IN_TOOLBAR = 3;

    private Context context;
    private final AuthService authService;
    private final ApiHelper apiHelper;
    /**
     * Each successful sync replaces the whole contents; getList only reads it.
     */
    private final List<QualityRemarkDto> currentQualityRemarks;
    private final ScheduledExecutorService executorService;
    private PreferencesHelper preferencesHelper;

    @Inject
    public AppQualityRemarksService(@ApplicationContext Context context,
                                    AuthService authService,
                                    ApiHelper apiHelper,
                                    PreferencesHelper preferencesHelper) {
        this.context = context;
        this.authService = authService;
        this.apiHelper = apiHelper;
        this.preferencesHelper = preferencesHelper;
        currentQualityRemarks = new ArrayList<>();
        // A single thread runs the periodic sync. sync only dispatches the request and returns, so
        // the fixed delay counts from dispatch, not from the response.
        executorService = Executors.newSingleThreadScheduledExecutor();

        // First sync after 30 seconds, then every 5 minutes
        executorService.scheduleWithFixedDelay(this::sync, 30000, 300000, TimeUnit.MILLISECONDS);
    }

    @Override
    public List<QualityRemarkDto> getList() {
        // The device timezone is a whole-hour UTC offset, used both for now and for each remark's
        // deadline.
        int timezone = preferencesHelper.getCurrentDeviceContext().timezone;
        DateTime now = TimeUtils.getNowWithTz(DateTimeZone.forOffsetHours(timezone));

        List<QualityRemarkDto> filtered = new ArrayList<>();
        // Filter accepted
        // Filter out errands after valid time
        for (QualityRemarkDto item : currentQualityRemarks) {

            // Remarks in the ACCEPTED or NONE_ACCEPTED state are dropped.
            if (item.employeeAccept == EmployeeAccept.ACCEPTED || item.employeeAccept == EmployeeAccept.NONE_ACCEPTED) {
                continue;
            }
            // An errand needs a deadline strictly after now, so one with no deadline or one due
            // now or earlier is dropped; other types pass whatever their deadline.
            if (item.type == QualityRemarkDto.Type.errand &&
                    (item.validUntilDatetime == null ||
                            !new DateTime(item.validUntilDatetime).withZone(DateTimeZone.forOffsetHours(timezone)).isAfter(now))) {
                continue;
            }
            filtered.add(item);
        }

        Collections.sort(filtered, (o1, o2) -> compare(timezone, now, o1, o2));

        if (filtered.size() > MAX_ITEMS_IN_TOOLBAR) {
            // subList returns a view backed by filtered, not a separate list.
            return filtered.subList(0, MAX_ITEMS_IN_TOOLBAR);
        }
        return filtered;
    }

    /**
     * Sorts ascending by calculateValidSeconds, then by dateIncident newest first. Example: an
     * unviewed errand due in 600 s scores 600 and goes before a non-errand scoring 100000; two
     * non-errands tie, so the later incident comes first.
     */
    public static int compare(int timezone, DateTime now, QualityRemarkDto o1, QualityRemarkDto o2) {
        long d1 = calculateValidSeconds(timezone, now, o1);
        long d2 = calculateValidSeconds(timezone, now, o2);
        int c = Long.compare(d1, d2);
        if (c == 0) {
            return o2.dateIncident.compareTo(o1.dateIncident);
        }
        return c;
    }

    /**
     * Returns the seconds until the deadline only for NOT_VIEWED errands whose deadline is after
     * now. Every other remark gets the fixed 100000, so they tie, and an unviewed errand more than
     * 100000 seconds away ranks behind them.
     */
    private static long calculateValidSeconds(int timezone, DateTime now, QualityRemarkDto item) {
        if (item.type != QualityRemarkDto.Type.errand) {
            return 100000;
        }
        long d1;
        if (item.employeeAccept == EmployeeAccept.NOT_VIEWED) {
            if (item.validUntilDatetime != null) {
                DateTime validUntil = new DateTime(item.validUntilDatetime).withZone(DateTimeZone.forOffsetHours(timezone));
                if (validUntil.isAfter(now)) {
                    Duration duration = new Duration(now, validUntil);
                    d1 = duration.getStandardSeconds();
                } else {
                    d1 = 100000;
                }
            } else {
                d1 = 100000;
            }
        } else {
            d1 = 100000;
        }
        return d1;
    }

    @Override
    public void onUpdate() {
        // With no logged-in user nothing is counted or posted, so the previous sticky event stays
        // in place.
        User user = authService.getCurrentUser();
        if (user == null) {
            return;
        }

        List<QualityRemarkDto> list = getList();

        // Counts come from the capped list, so total is at most MAX_ITEMS_IN_TOOLBAR.
        int total = list.size();
        int nonViewed = 0;
        boolean hasNewErrand = false;
        // Copied into a new HashSet so the stored set is not edited in place before it is written
        // back.
        Set<String> existRemarksIds = new HashSet<>(preferencesHelper.getExistRemarksIds());
        for (QualityRemarkDto item : list) {
            if (item.employeeAccept == EmployeeAccept.NOT_VIEWED) {
                // Any NOT_VIEWED id not seen before sets hasNewErrand. The id is remembered, so
                // the same remark does not set it again on later updates.
                if (!existRemarksIds.contains(item.id)) {
                    existRemarksIds.add(item.id);
                    hasNewErrand = true;
                }
            }
            if (item.employeeAccept != EmployeeAccept.ACCEPTED && item.employeeAccept != EmployeeAccept.NONE_ACCEPTED) {
                nonViewed++;
            }
        }
        preferencesHelper.setExistRemarksIds(existRemarksIds);

        // Posted as sticky so subscribers that register later still get the latest counts.
        EventBus.getDefault().postSticky(new QualityRemarksUpdatedEvent(total, nonViewed, user.getId(), hasNewErrand));
    }

    @Override
    public void sync() {
        User user = authService.getCurrentUser();
        if (user == null) {
            return;
        }
        String userId = user.getId();
        // A user id of "-1" is handled like a missing id and skips the request.
        if (userId == null || userId.equals("-1")) {
            return;
        }
        apiHelper.qualityRemark(userId, new DateTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A failed response keeps the previous list and sends no update.
                    if (!res.success) {
                        return;
                    }

                    // Because of observeOn above, this replacement runs on the main thread.
                    currentQualityRemarks.clear();
                    if (res.items != null && !res.items.isEmpty()) {
                        currentQualityRemarks.addAll(res.items);
                    }
                    // The reversed order is the order that the stable sort in getList keeps for
                    // remarks that compare equal.
                    Collections.reverse(currentQualityRemarks);

                    onUpdate();

                }, Timber::e);
    }
}
