/*
 * Counts barcode scans delivered over EventBus and reports a result after each round of
 * NEEDED_SCAN_COUNT scans. One ScannerCheckResult is shared across the scans of a round and
 * replaced when the round ends, so checks can be repeated. Scans only arrive between onStart and
 * onStop, because the presenter is registered on the bus only in that window.
 */
package ru.evvitra.pos.ui.marking.check;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.ui.base.BasePresenter;

public class ScannerCheckPresenter<V extends ScannerCheckMvpView> extends BasePresenter<V> implements ScannerCheckMvpPresenter<V> {

    public static final String QR_CHECK_TEXT = "";
    public static final int NEEDED_SCAN_COUNT = 5;

    @Inject
    @ApplicationContext
    Context context;

    /**
     * The state of the current round. It is read by the view through showResult and replaced after
     * every full round.
     */
    private ScannerCheckResult result = new ScannerCheckResult(NEEDED_SCAN_COUNT);

    @Inject
    public ScannerCheckPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMenuItemClick(int itemId) {
        if (itemId == R.id.instructions_url_button) {

            Intent i = new Intent("",
                    Uri.parse(""));
            // Needed because the activity is started from the application context rather than from
            // an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    /**
     * Priority 3 lets this subscriber see a scan before lower-priority ones, and the cancel below
     * keeps those from receiving it while the check is open.
     */
    @Subscribe(priority = 3)
    public void onBarCodeEvent(BarCodeEvent event) {
        // прекратим дальнейшую доставку события
        EventBus.getDefault().cancelEventDelivery(event);

        updateCheck(event.raw);
    }

    private void updateCheck(String raw) {
        // Every scan counts toward the round, whether or not it matches.
        result.scanCount++;

        // Проверим что считали чек
        if (raw.equals(QR_CHECK_TEXT))
            result.successScanCount++;

        // Overwritten on each scan, so the result reflects only the latest scan of the round.
        result.gsDividerSuccess = (raw.length() - raw.replace("", "").length()) == 3; // должно быть ровно три разделителя

        // Becomes true once the number of matching scans reaches the target, for example 5 of 5.
        result.isSuccess = result.successScanCount >= NEEDED_SCAN_COUNT;

        // With a target of 5, scans 1 to 4 show the remaining counts 4 down to 1. The fifth scan
        // passes the result to the view, and the result is then replaced by a fresh one, so the
        // next scan starts a new round.
        if (result.scanCount < NEEDED_SCAN_COUNT) // если вычитали меньше нужного
            getMvpView().showSuccessScanCount(String.format("", NEEDED_SCAN_COUNT - result.scanCount));
         else
            getMvpView().showResult(result);

        // обнулим если достигли конца для повторной проверки
        if (result.scanCount >= NEEDED_SCAN_COUNT)
            result = new ScannerCheckResult(NEEDED_SCAN_COUNT);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // The QR to scan is shown as soon as the view is set up.
        getMvpView().showQr(QR_CHECK_TEXT);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }
}
