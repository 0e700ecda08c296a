/*
 * Contract for the production plan screen's presenter. The view forwards clicks, tab selections,
 * dialog answers and its start and stop calls to these methods, and asks the presenter for grid
 * sizing and for feature flags.
 */
package ru.evvitra.pos.ui.plan;

import java.util.List;

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.pos.data.remote.model.BakeDashboardRes;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.ui.base.notifications.MvpPresenterWithNotification;

@PerFragment
public interface ProductionPlanMvpPresenter<V extends ProductionPlanMvpView> extends MvpPresenterWithNotification<V> {
    void onPlanStepClick(PlanStep planStep);

    void onStartStepButtonClick();

    void onProduceItemClick(PlanElement planElement);

    void onProduceItemLongClick(PlanElement planElement);

    void onSoldOutBoundClick();

    void onProduceAllButtonClick();

    void onProduceAllDialogOkClick();

    /**
     * The view queries these two values to lay out the produce grid: the column count and the
     * height of one cell.
     */
    int getGridSpanCount();
    int getGridElementHeight();

    void onStart();

    void onStop();

    void onShowStartStepScreen();

    void onCloseShiftDialogOkClick();

    void onEnablePlanSync(boolean isEnable);

    void onCategoryTabSelected(CategoryTabItem categoryTabItem, int position);

    boolean isEnableHideDoneItems();

    void onEnableRemoveDoneItemsClick(boolean isEnable);

    void onStartStepErrorDialogCancelClick();

    void onResourceItemClick(TtkPosition item);

    void onAddButtonClick();

    boolean isListPlanning();

    boolean isShowStopList();

    void onBakeDashboardClick(BakeDashboardRes.Item item);

    /**
     * Both remainder dialog callbacks receive the same reason and elements that were passed to
     * showOnRemaindersErrorDialog.
     */
    void onRemaindersErrorDialogCancelClick(String reason, List<PlanElement> elements);
    void onRemaindersErrorDialogOkClick(String reason, List<PlanElement> elements);
    boolean isEnablePlanSync();

    void onMenuItemClick(int itemId);
}
