/*
 * Request naming a nomenclature id, a plan step id and a PlanRejectReason, all set once through
 * the constructor; only reason carries no key annotation.
 */
package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import ru.evvitra.devices.print.titan.api.model.BaseReq;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReason;

public class ToStopListFromPlanReq extends BaseReq {

    @SerializedName("nomenclature_id")
    public String nomenclatureId;

    @SerializedName("step_id")
    public String stepId;

    public PlanRejectReason reason;

    public ToStopListFromPlanReq(String nomenclatureId, String stepId, PlanRejectReason reason){
        this.nomenclatureId = nomenclatureId;
        this.stepId = stepId;
        this.reason = reason;
    }
}
