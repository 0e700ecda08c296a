/*
 * Drives the shift action screen. When the view is initialized, it fills in the shift open time
 * and the current time in the device context's timezone, and sets each operation's visibility from
 * the user's permissions. On clicks, it navigates to the close-confirmation, cash-in, cash-out or
 * correction screens, or starts an X report or terminal day finalization through KassaService. The
 * constructor takes only the CompositeDisposable; every other dependency arrives by field
 * injection.
 */
package ru.evvitra.pos.ui.shift.action;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

public class ShiftActionPresenter<V extends ShiftActionMvpView> extends BasePresenter<V>
        implements ShiftActionMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    AuthService authService;

    @Inject
    ShiftHelper shiftHelper;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    ReceiptRepository receiptRepository;

    @Inject
    ShiftStorage shiftStorage;

    @Inject
    public ShiftActionPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // This runs after the base initialization and uses getMvpView(), so a view must already be
        // attached.
        updateShiftTimes();

        getMvpView().showCashInButton(authService.checkPermission(NavigationItem.CASH_IN));
        getMvpView().showCashOutButton(authService.checkPermission(NavigationItem.CASH_OUT));
        // Corrections appear only when the user has the permission and
        // CommonUtils.isRussian(context) is true.
        getMvpView().showCorrections(authService.checkPermission(NavigationItem.CORRECTION) && CommonUtils.isRussian(context));
        getMvpView().showServiceOperationsButton(authService.checkPermission("tablet_service_operations"));

        // The X report group needs both the tablet_revenue and tablet_revenue_pay_type
        // permissions; either one alone hides it.
        getMvpView().showXReportButton(authService.checkPermission("tablet_revenue") && authService.checkPermission("tablet_revenue_pay_type"));
    }

    @Override
    public void onCloseShiftButtonClick() {
        // The shift is not closed here. The confirmation screen is opened instead, with no
        // arguments.
        getMvpView().navigateTo(Screen.SHIFT_CONFIRM, false, null);
    }

    private void updateShiftTimes() {
        // Joda's forOffsetHours takes whole hours, so a timezone value of 3 gives a fixed
        // UTC+03:00 zone. It throws IllegalArgumentException outside -23..23.
        DateTimeZone tz = DateTimeZone.forOffsetHours(preferencesHelper.getCurrentDeviceContext().timezone);
        // Open shift date and time
        DateTime openDate = new DateTime(shiftHelper.getShiftOpenDate()).withZone(tz);
        // Close shift date and time.
        DateTime closeDate = TimeUtils.getNowWithTz(tz);

        // The comparison looks only at dates. A shift opened at 09:15 and viewed at 18:40 on the
        // same day shows just the time. A shift opened on an earlier day is formatted with
        // TimeUtils.simpleDateToString instead.
        if (DateTimeComparator.getDateOnlyInstance().compare(openDate, closeDate) == 0)
            getMvpView().showShiftOpenTime(TimeUtils.timeToString(openDate));
        else
            getMvpView().showShiftOpenTime(TimeUtils.simpleDateToString(openDate));

        // The close time shown is the current moment, not a stored value.
        getMvpView().showShiftCloseTime(TimeUtils.timeToString(closeDate));
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMenuItemClick(int itemId) {
        switch (itemId) {
            case R.id.cash_in:
                getMvpView().navigateTo(Screen.CASH_IN, false, null);
                break;
            case R.id.cash_out:
                getMvpView().navigateTo(Screen.CASH_OUT, false, null);
                break;
            case R.id.correction:
                // Correction is the only destination given a Bundle, which is empty; the others
                // pass null.
                Bundle args = new Bundle();
                getMvpView().navigateTo(Screen.CORRECTION, false, args);
                break;
            case R.id.x_report:
                    // Success is ignored and any error is logged through Timber.e.
                    kassaService.xReport().subscribe( () -> {}, Timber::e);
                break;
            case R.id.terminal_finalize_day:
                kassaService.terminalFinalizeDay().subscribe( () -> {}, Timber::e);
        }
    }
}
