/*
 * Declares what the presenter can make the reject-reason screen do: show reasons, highlight one,
 * toggle the checkbox, close.
 */
package ru.evvitra.pos.ui.plan.reason;

import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface PlanRejectReasonMvpView extends MvpView {
    void exit();

    void showPlanRejectReasonsList(List<PlanRejectReason> list);

    void setSelectedItem(PlanRejectReason item);

    void showApplyToAllCheckbox(boolean isShow);
}
