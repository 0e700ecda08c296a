/*
 * Base fragment for screens with a status strip: a sync spinner and sync problem icon, a
 * print-error badge, a quality-remark badge, a rating badge and a new-orders badge. Status changes
 * come in through the public show methods, and taps on the badges go to abstract click methods
 * that subclasses implement. The sync, print-error and remark tooltip methods return early unless
 * the fragment is resumed. Each delayed tooltip rechecks that state when it fires. Open tooltips
 * are kept in fields, so a new one closes the old one and onPause closes them all.
 */
package ru.evvitra.pos.ui.base.notifications;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.florent37.viewtooltip.ViewTooltip;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.events.QualityRemarksUpdatedEvent;
import ru.evvitra.pos.ui.base.BaseFragment;

public abstract class BaseFragmentWithNotification extends BaseFragment{
    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.updating_bound)
    View updatingBound;
    @BindView(R.id.sync_indicator)
    View syncIndicator;
    @BindView(R.id.sync_problem_icon)
    View syncProblemIcon;
    @BindView(R.id.print_error_badge)
    View printErrorBadge;
    @BindView(R.id.quality_remark_badge)
    View qualityRemarkBadge;
    @BindView(R.id.quality_remark_title)
    TextView qualityRemarkTitle;
    @BindView(R.id.print_error_title)
    TextView printErrorTitle;
    @BindView(R.id.quality_remark_icon)
    ImageView qualityRemarkIcon;
    @BindView(R.id.rating_badge)
    View ratingBadge;
    @BindView(R.id.orders_notify_badge)
    View ordersNotifyBadge;

    @BindView(R.id.rating_title)
    TextView ratingTitle;
    @BindView(R.id.orders_notify_badge_title)
    TextView ordersNotifyBadgeTitle;

    /**
     * One open tooltip per kind, or null when none is open; a new tooltip of the same kind first
     * closes the stored one.
     */
    private ViewTooltip.TooltipView syncErrorTooltip = null;
    private ViewTooltip.TooltipView printErrorTooltip = null;
    private ViewTooltip.TooltipView qualityRemarksTooltip = null;

    /**
     * Badge titles are shown only in landscape mode and are GONE otherwise. The mode is read once
     * here, so later changes apply only when setUp runs again.
     */
    @Override
    protected void setUp(View view) {
        boolean showTitle = preferencesHelper.isLandscapeMode();
        if(showTitle){
            printErrorTitle.setVisibility(View.VISIBLE);
            qualityRemarkTitle.setVisibility(View.VISIBLE);
            ratingTitle.setVisibility(View.VISIBLE);
        }
        else{
            printErrorTitle.setVisibility(View.GONE);
            qualityRemarkTitle.setVisibility(View.GONE);
            ratingTitle.setVisibility(View.GONE);
        }

        ordersNotifyBadgeTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    /**
     * SUCCESS hides both sync views, SYNCING shows only the spinner and ERROR shows only the
     * problem icon. Any other state changes nothing.
     */
    public void showSyncIndicator(NomenclatureUpdatedEvent.State status) {
        if(!isResumed())return;

        switch (status) {
            case SUCCESS:
                syncIndicator.setVisibility(View.GONE);
                syncProblemIcon.setVisibility(View.GONE);
                break;
            case SYNCING:
                syncIndicator.setVisibility(View.VISIBLE);
                syncProblemIcon.setVisibility(View.GONE);
                break;
            case ERROR:
                // tooltip only when the problem icon appears for the first time
                boolean show = (syncProblemIcon.getVisibility() == View.GONE);
                syncIndicator.setVisibility(View.GONE);
                syncProblemIcon.setVisibility(View.VISIBLE);
                // Tooltips appear only in landscape mode. The delay is 7500 ms when the
                // print-error badge is already visible and 1500 ms otherwise. For example, a print
                // tooltip shown at 1500 ms auto-hides at 6500 ms, before this one appears.
                if(show && preferencesHelper.isLandscapeMode()){
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        // During the delay the fragment may have paused, its views may have been
                        // unbound (null), or the problem may have cleared, so each is checked
                        // again.
                        if(!isResumed() || syncProblemIcon == null || syncProblemIcon.getVisibility() == View.GONE) return;
                        if(syncErrorTooltip != null){
                            syncErrorTooltip.closeNow();
                        }
                        syncErrorTooltip = ViewTooltip.on( this, syncProblemIcon)
                                .clickToHide(true)
                                .autoHide(true, 5000)
                                .corner(30)
                                .color(getResources().getColor(R.color.text_color_second))
                                .position(ViewTooltip.Position.BOTTOM)
                                .setTextGravity(Gravity.CENTER)
                                .text("Отсутствует связь с сервером.<br/>Проверьте наличие интернет на точке и подключение wifi.<br/>Нажмите для повтора попытки.")
                                .show();
                    }, printErrorBadge.getVisibility() == View.VISIBLE?7500:1500);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when asked to hide an already hidden badge. A tooltip is considered only when
     * the badge goes from hidden to shown with a non-empty message. For example, a second error
     * event while the badge is visible updates nothing, so the tooltip is not reopened.
     */
    public void showPrintErrorBadge(boolean show, String errorMessage) {
        if(!isResumed())return;
        boolean isHidden = (printErrorBadge.getVisibility() == View.GONE);
        if(!show && isHidden) return;
        boolean showTooltip = show && !TextUtils.isEmpty(errorMessage) && isHidden;
        printErrorBadge.setVisibility(show ? View.VISIBLE : View.GONE);
        // Of the sync and print tooltips, the one whose badge appears while the other is already
        // visible waits 7500 ms instead of 1500 ms. This keeps the two from showing together.
        if(showTooltip && preferencesHelper.isLandscapeMode()) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                // Same recheck as the sync tooltip: not resumed, unbound, or badge hidden during
                // the delay means no tooltip.
                if(!isResumed() || printErrorBadge == null || printErrorBadge.getVisibility() == View.GONE)return;
                if(printErrorTooltip != null){
                    printErrorTooltip.closeNow();
                }
                printErrorTooltip = ViewTooltip.on( this, printErrorBadge)
                        .clickToHide(true)
                        .autoHide(true, 5000)
                        .corner(30)
                        .color(getResources().getColor(R.color.text_color_second))
                        .position(ViewTooltip.Position.BOTTOM)
                        .setTextGravity(Gravity.CENTER)
                        .text(errorMessage)
                        .show();
            }, syncProblemIcon.getVisibility() == View.VISIBLE?7500:1500);
        }
    }

    /**
     * A count of 0 hides the badge. Otherwise the badge is shown, with icon and title red while
     * unread remarks remain and in the secondary text colour when all are read.
     */
    public void showQualityRemarksBadge(QualityRemarksUpdatedEvent event){
        if(event.remarksCount == 0){
            qualityRemarkBadge.setVisibility(View.GONE);
        }
        else{
            qualityRemarkBadge.setVisibility(View.VISIBLE);
            if(event.unreadRemarksCount > 0){
                qualityRemarkIcon.setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
                qualityRemarkTitle.setTextColor(getResources().getColor(R.color.red));
            }
            else{
                qualityRemarkIcon.setColorFilter(getResources().getColor(R.color.text_color_second), PorterDuff.Mode.SRC_IN);
                qualityRemarkTitle.setTextColor(getResources().getColor(R.color.text_color_second));
            }
        }
    }

    /**
     * Closes any open remark tooltip before opening a new one, so repeated calls, such as the
     * presenter's minute reminder, never stack tooltips.
     */
    public void showQualityRemarksTooltip(){
        if(!isResumed())return;
        if(qualityRemarksTooltip != null){
            qualityRemarksTooltip.closeNow();
            qualityRemarksTooltip = null;
        }
        qualityRemarksTooltip = ViewTooltip.on( this, qualityRemarkBadge)
                .clickToHide(true)
                .autoHide(true, 5000)
                .corner(30)
                .color(getResources().getColor(R.color.text_color_second))
                .position(ViewTooltip.Position.BOTTOM)
                .setTextGravity(Gravity.CENTER)
                .text("<b>У вас есть непрочитанные уведомления!</b><br/>Нажмите для просмотра")
                .show();
    }
    public void showRatingIcon(boolean show){
        ratingBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showOrdersIndicator(boolean show){
        ordersNotifyBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes all open tooltips before pausing. Delayed tooltip runnables that fire afterwards see
     * isResumed false and show nothing.
     */
    @Override
    public void onPause() {
        if(syncErrorTooltip != null){
            syncErrorTooltip.closeNow();
            syncErrorTooltip = null;
        }
        if(printErrorTooltip != null){
            printErrorTooltip.closeNow();
            printErrorTooltip = null;
        }
        if(qualityRemarksTooltip != null){
            qualityRemarksTooltip.closeNow();
            qualityRemarksTooltip = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These click methods are bound to the badge views. The updating_bound tap is the only use of
     * that view in this class.
     */
    @OnClick(R.id.updating_bound)
    public abstract void onUpdatingBoundClick();

    @OnClick(R.id.print_error_badge)
    public abstract void onPrintErrorBadgeClick();

    @OnClick(R.id.quality_remark_badge)
    public abstract void onQualityRemarkBadgeClick();

    @OnClick(R.id.rating_badge)
    public abstract void onRatingBadgeClick();

    @OnClick(R.id.orders_notify_badge)
    public abstract void onOrdersNotifyBadgeClick();
}
