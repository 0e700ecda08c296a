/*
 * A plan amount for one address, with logic that chooses the reference value and rates how far it
 * is from the current amount. getGoodnessStatus() builds on getSystemRecommendValue() and
 * planRecommendDiffPercent(), and the per-address logic here matches the totals logic in
 * PlanElement.
 */
package ru.evvitra.core.data.bo.plan;

import ru.evvitra.core.data.bo.plan.enums.GoodnessStatus;
import ru.evvitra.core.data.bo.plan.stumps.PlanAddressShort;

public class AmountToAddress extends AmountToAddressWithoutAddress {
    public PlanAddressShort address;

    public boolean isAutoCalc() {
        // Any one of four settings makes the amount auto-calculated: the isAuto flag, a non-null
        // percents value, useRequest, or a non-null time.
        return isAuto || percents != null || useRequest || time != null;
    }

    public double getSystemRecommendValue(){
        if(isAutoCalc()){
            // Auto-calculated entries use the system recommendation; manual ones use the planned
            // amount.
            return recommendation;
        }
        return amount;
    }

    public double planRecommendDiffPercent(){
        // Example: currentAmount 50 with value 40 gives |100 - 80| = 20, and value 60 gives |100 -
        // 120| = 20. The formula divides by currentAmount.
        return Math.abs(100-(getSystemRecommendValue()*100)/currentAmount);
    }

    public GoodnessStatus getGoodnessStatus(){
        // A zero current amount is handled here so that the percentage, which would divide by
        // zero, is never computed.
        if (currentAmount == 0) {
            return getSystemRecommendValue() > 0 ? GoodnessStatus.ERROR : GoodnessStatus.GOOD;
        } else {
            // Any nonzero difference gives WARNING; only an exact floating-point match gives GOOD.
            return planRecommendDiffPercent() > 0 ? GoodnessStatus.WARNING : GoodnessStatus.GOOD;
        }
    }


}
