/*
 * Packs plan steps and plan elements into compact state objects that travel inside messages
 * between devices. Each message header carries a type, plan id, start time, sender and receiver
 * device ids, and a plan hash. The payload is either a list of step states or a single element
 * state. The two static create overloads copy data from PlanStepInfo and PlanElement. The step
 * version calls the element version once per element, so one step becomes a tree of state objects.
 * Short @SerializedName keys shorten the JSON keys Gson writes.
 */
package ru.evvitra.pos.service.plans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.core.data.bo.plan.enums.AmountToAddressMoveStatus;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;

/**
 * Сообщение в рамках локальной синхронизации между текущей и главной кассой
 */
public class PlanLocalSyncMessage {
    /**
     * Type has package visibility, so code outside this package cannot name its constants when
     * calling the public constructor.
     */
    enum Type {
        FULL_SYNC_REQUEST, // полная выгрузка плана на текущей кассе
        SYNC_RESPONSE // следящее сообщение при обмене сообщениями
    }

    /**
     * The constructor sets only the header. planStepInfo and planElement stay null until assigned
     * afterwards.
     */
    public PlanLocalSyncMessage(Type type, String planId, Date startTime, String deviceFromId, String deviceToId, long planHash) {
        this.type = type;
        this.planId = planId;
        this.startTime = startTime;
        this.deviceFromId = deviceFromId;
        this.deviceToId = deviceToId;
        this.planHash = planHash;
    }

    /**
     * These three fields are package-private but not transient, so Gson still serializes them
     * along with the public ones.
     */
    final long planHash;
    final String deviceFromId;
    final String deviceToId;
    public final Type type;
    public final String planId;
    public final Date startTime;
    public List<StepState> planStepInfo;
    public ElementState planElement;

    /**
     * Copies the element's scalar fields and converts each AmountToAddress into a new
     * AmountToAddressState. isApproximately, time and source are never copied, so they keep their
     * defaults: false, null and null. Object values such as lastUpdateTime and the boxed Doubles
     * are copied by reference, not duplicated. planElement must be non-null, because it is read
     * without a check.
     */
    public static ElementState create(PlanElement planElement) {
        ElementState result = new ElementState();
        result.id = planElement.id;
        result.phase = planElement.phase;
        result.receiptId = planElement.receiptId;
        result.isAutoreduce = planElement.isAutoreduce;
        result.currentCount = planElement.currentCount;
        result.count = planElement.count;
        // A fresh list is always assigned here. For example, an element whose amountsToAddress is
        // null produces an empty list rather than a null one.
        result.amountsToAddress = new ArrayList<>();
        if (planElement.amountsToAddress != null) {
            for (AmountToAddress amountToAddress : planElement.amountsToAddress) {
                AmountToAddressState state = new AmountToAddressState();
                state.addressId = amountToAddress.addressId;
                state.currentAmount = amountToAddress.currentAmount;
                state.percents = amountToAddress.percents;
                state.useRequest = amountToAddress.useRequest;
                state.amount = amountToAddress.amount;
                state.status = amountToAddress.status;
                state.currentRemainders = amountToAddress.currentRemainders;
                state.leftToSale = amountToAddress.leftToSale;
                state.saleAverage = amountToAddress.saleAverage;
                state.recommendation = amountToAddress.recommendation;
                state.comingProduced = amountToAddress.comingProduced;
                state.currentSale = amountToAddress.currentSale;
                state.isAuto = amountToAddress.isAuto;
                state.lastUpdateTime = amountToAddress.lastUpdateTime;
                result.amountsToAddress.add(state);
            }
        }
        return result;
    }

    public static class ElementState {
        public String id;
        @SerializedName("ph")
        public PlanPhaseType phase = PlanPhaseType.NOT_STARTED;
        @SerializedName("rId")
        public String receiptId;
        @SerializedName("ar")
        public boolean isAutoreduce;
        @SerializedName("cCnt")
        public double currentCount;
        @SerializedName("cnt")
        public double count;
        public List<AmountToAddressState> amountsToAddress = new ArrayList<>();
    }

    /**
     * Of the state classes, only this one implements Serializable. percents and currentSale are
     * boxed Doubles and can be null, while the other numeric fields default to 0.
     */
    public static class AmountToAddressState implements Serializable {
        @SerializedName("aId")
        public String addressId;
        @SerializedName("cAm")
        public double currentAmount;
        @SerializedName("p")
        public Double percents;
        @SerializedName("ur")
        public boolean useRequest;
        @SerializedName("am")
        public double amount;
        @SerializedName("st")
        public AmountToAddressMoveStatus status = AmountToAddressMoveStatus.NEW;
        @SerializedName("cRe")
        public double currentRemainders;
        @SerializedName("lts")
        public double leftToSale;
        @SerializedName("sa")
        public double saleAverage;
        @SerializedName("re")
        public double recommendation;
        @SerializedName("cPr")
        public double comingProduced;
        @SerializedName("cs")
        public Double currentSale;
        @SerializedName("app")
        public boolean isApproximately;
        @SerializedName("au")
        public boolean isAuto;
        @SerializedName("lut")
        public Date lastUpdateTime;
        @SerializedName("time")
        public String time;
        @SerializedName("so")
        public Map<String, Double> source;
    }

    /**
     * The "time" key here belongs to calculateTime, a Date. AmountToAddressState uses the same key
     * for a String field, but since the two classes are separate, their keys never collide.
     */
    public static class StepState {
        public String id;
        @SerializedName("dId")
        public String deviceLogId;
        @SerializedName("ph")
        public PlanPhaseType phase = PlanPhaseType.NOT_STARTED;
        @SerializedName("el")
        public List<ElementState> elements = new ArrayList<>();
        @SerializedName("time")
        public Date calculateTime;
        @SerializedName("st")
        public boolean isStartPressed = false;
    }

    /**
     * Reads through planStepInfo.planStep without a null check, so planStep must be set. Every
     * element is passed to create(PlanElement) in list order. For example, a step with three
     * elements yields a StepState holding three ElementState objects in that order. A null entry
     * in the elements list would throw when create(PlanElement) dereferences it.
     */
    public static StepState create(PlanStepInfo planStepInfo) {
        StepState result = new StepState();
        result.id = planStepInfo.planStep.id;
        result.deviceLogId = planStepInfo.planStep.deviceLogId;
        result.phase = planStepInfo.planStep.phase;
        result.calculateTime = planStepInfo.planStep.calculateTime;
        result.isStartPressed = planStepInfo.planStep.isStartPressed;
        // Replaces the default list. It stays empty when planStepInfo.elements is null.
        result.elements = new ArrayList<>();
        if (planStepInfo.elements != null) {
            for (PlanElement element : planStepInfo.elements) {
                result.elements.add(create(element));
            }
        }
        return result;
    }
}
