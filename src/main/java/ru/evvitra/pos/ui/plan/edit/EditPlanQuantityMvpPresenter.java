/*
 * Sets out the presenter operations the quantity-editing fragment calls: lifecycle forwarding, the
 * revert, cancel, accept and menu clicks, dialog confirmation, autoreduce toggling, recounts after
 * calculator input, and setters that receive the PlanElement and PlanStep right after onAttach.
 */
package ru.evvitra.pos.ui.plan.edit;

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EditPlanQuantityMvpPresenter<V extends EditPlanQuantityMvpView> extends MvpPresenter<V> {

    void onStop();

    void onStart();

    void onButtonRevertClick();

    void onButtonCancelClick();

    void onButtonAcceptClick();

    void onRejectDialogOkClick();

    void setPlanElement(PlanElement planElement);

    void setPlanStep(PlanStep planStep);

    void setAutoreduceState(boolean autoreduceState);

    void onUpdateCount();

    void onMenuItemClick(int itemId);

}
