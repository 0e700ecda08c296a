/*
 * Declares the actions the reject-reason bottom sheet forwards to its presenter, scoped to one
 * fragment through PerFragment; setPlanElement comes before OK.
 */
package ru.evvitra.pos.ui.plan.reason;

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PlanRejectReasonMvpPresenter<V extends PlanRejectReasonMvpView> extends MvpPresenter<V> {
    void onButtonOkClick(boolean applyToAllToday);

    void onButtonCancelClick();

    void onReasonClick(PlanRejectReason reason);

    void setPlanElement(PlanElement element);
}
