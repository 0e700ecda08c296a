package ru.evvitra.pos.ui.plan;

import java.util.List;

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.pos.data.remote.model.BakeDashboardRes;
import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.ui.base.notifications.MvpViewWithNotification;

/**
 * Screen operations the production plan presenter calls on its view.
 */
public interface ProductionPlanMvpView extends MvpViewWithNotification {
    void showPlanSteps(List<PlanStep> data);

    void showProduceList(List<PlanElement> data, PlanStepInfo planStepInfo);

    void showMainCategoryTabTitle(String title);

    void animateSync();

    void showPlanName(String title);

    void showCurrentTabBadStatus(boolean status);

    void showSoldOut(double soldOut);

    void showProduceAllButton(boolean show);

    void setStepChecked(String stepId);

    /**
     * The boolean flags choose which variant of the start-step screen is shown; blockReason is the
     * text shown for a blocked step.
     */
    void showStartStepScreen(boolean isEmpty, boolean isShow, boolean isBlocked, String blockReason);

    void showProduceAllDialog();

    void showCategoryTabs(List<CategoryTabItem> categoryTabItems);

    void showFilterBadge(int numberOfCategory);

    void showNetworkErrorDialog(String message);

    void navigateToSplash();

    void showCloseShiftDialog();

    void showResourceList(List<TtkPosition> positions);

    void showMaxOpenStepsError();

    void showCamerasButton(boolean show);

    /**
     * canCancel controls whether a cancel path is offered. That path ends in
     * onStartStepErrorDialogCancelClick.
     */
    void showStartStepErrorDialog(boolean canCancel);

    void showDashboardList(List<BakeDashboardRes.Item> data, boolean successLoad);

    /**
     * The user's answer returns through the presenter's remainder dialog OK or cancel callback,
     * carrying the same reason and elements.
     */
    void showOnRemaindersErrorDialog(String reason, List<PlanElement> elements);
}
