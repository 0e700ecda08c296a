/*
 * Holds the reject dialog's state: the plan element being rejected and the chosen reason.
 * onViewInitialized fills the view with four fixed reasons and hides the checkbox. Each reason
 * click records the selection and shows the checkbox only for the reason whose id equals
 * NO_RAW_REASON_ID. OK zeroes the element's counts, posts an OnPlanElementCreateProduceEvent on
 * the default EventBus and closes the view.
 */
package ru.evvitra.pos.ui.plan.reason;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.plan.events.OnPlanElementCreateProduceEvent;

public class PlanRejectReasonPresenter<V extends PlanRejectReasonMvpView> extends BasePresenter<V>
        implements PlanRejectReasonMvpPresenter<V> {
    @Inject
    ProductionPlanService productionPlanService;

    private PlanElement planElement = null;

    /**
     * Null until the user taps a reason; OK is refused while it stays null.
     */
    private PlanRejectReason selectedReason;


    @Inject
    public PlanRejectReasonPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick(boolean applyToAllToday) {
        // With no selection the dialog stays open and only shows a message.
        if (selectedReason == null) {
            getMvpView().showMessage("Не выбрана причина");
            return;
        }

        // Counts are reset on the same element object that goes into the event, so subscribers
        // receive it already zeroed, including every per-address amount.
        planElement.currentCount = 0.0;
        if (planElement.amountsToAddress != null) {
            for (AmountToAddress a : planElement.amountsToAddress) {
                a.currentAmount = 0.0;
            }
        }

        EventBus.getDefault().post(new OnPlanElementCreateProduceEvent(
                planElement, selectedReason, applyToAllToday));
        getMvpView().exit();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        List<PlanRejectReason> list = new ArrayList<>();
        // Id "1" must stay equal to NO_RAW_REASON_ID, because onReasonClick compares against that
        // constant to decide whether the checkbox shows.
        list.add(new PlanRejectReason("1", "Нет сырья"));
        list.add(new PlanRejectReason("2", "Не успеваю"));
        list.add(new PlanRejectReason("3", "Большие остатки"));
        list.add(new PlanRejectReason("4", "Иное"));

        getMvpView().showPlanRejectReasonsList(list);
        // The checkbox starts hidden because nothing is selected yet.
        getMvpView().showApplyToAllCheckbox(false);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onReasonClick(PlanRejectReason item) {
        selectedReason = item;
        // Example: tapping id "1" shows the checkbox, then tapping "3" hides it again; the null
        // check keeps a null item away from equals.
        getMvpView().showApplyToAllCheckbox(selectedReason != null &&
                selectedReason.id.equals(PlanRejectReason.NO_RAW_REASON_ID));
        getMvpView().setSelectedItem(item);
    }

    @Override
    public void setPlanElement(PlanElement element) {
        this.planElement = element;
    }
}
