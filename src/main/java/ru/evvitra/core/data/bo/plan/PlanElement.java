/*
 * A single product line in a plan step, with its per-address amounts, ingredients and tags. The
 * totals methods each sum amountsToAddress and return 0 when the list is null or empty.
 * getGoodnessStatus() then compares the total recommendation with the total current amount, using
 * the same rule that AmountToAddress applies to one address. Lombok's @ToString prints every
 * field, nested lists included.
 */
package ru.evvitra.core.data.bo.plan;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.ToString;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.plan.enums.GoodnessStatus;
import ru.evvitra.core.data.bo.plan.enums.PlanElementType;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.core.data.bo.plan.stumps.PlanElementUomShort;

@ToString
public class PlanElement implements Serializable {
    public String id;

    public String planStepId;

    public String name;

    public int productExtId;
    public int categoryExtId;
    public String categoryName;

    public double currentCount;
    public double count;
    public double price;
    public double positionPrice;

    public PlanElementType type;
    public String uuid;
    public PlanElementUomShort uom;
    public double availableDiffDown;
    public double availableDiffUp;

    public boolean hasTechnology;
    public boolean isAutoreduce;
    public boolean isStopcount;
    public PlanPhaseType phase = PlanPhaseType.NOT_STARTED;

    public double amountForTtk;
    public String receiptId;

    public Date lastUpdateTime;

    public List<AmountToAddress> amountsToAddress;
    public List<PlanIngredient> ingredients;
    public List<Tag> tags;

    public boolean isAutoreduceDefault;
    public double listSize;
    public double minTrays;

    public boolean isHasWarning() {
        // Always false, whatever the element's state.
        return false;
    }

    public boolean isApproximately(){
        // True as soon as any address is marked approximate.
        if(amountsToAddress==null || amountsToAddress.isEmpty()) return false;
        for(AmountToAddress add : amountsToAddress){
            if(add.isApproximately)return true;
        }
        return false;
    }

    public boolean isWeight(){
        // An element counts as weighted only when it has a unit whose gram weight is nonzero.
        return uom!=null && uom.weightGram!=0;
    }


    public double getTotalCurrentAmount(){
        double total = 0;
        if(amountsToAddress==null || amountsToAddress.isEmpty()) return 0.0;
        for(AmountToAddress addD : amountsToAddress){
            total = total+addD.currentAmount;
        }
        return total;
    }

    public double getTotalPlanAmount(){
        double total = 0;
        if(amountsToAddress==null || amountsToAddress.isEmpty()) return 0.0;
        for(AmountToAddress addD : amountsToAddress){
            total = total+addD.amount;
        }
        return total;
    }

    public double getTotalRecommendation(){
        double total = 0;
        if(amountsToAddress==null || amountsToAddress.isEmpty()) return 0.0;
        for(AmountToAddress addD : amountsToAddress){
            // Each address adds the same value that AmountToAddress.getSystemRecommendValue()
            // returns. Example: an auto address with recommendation 10 and amount 8, plus a manual
            // address with amount 5, gives 15.
            total = total+(addD.isAutoCalc()?addD.recommendation:addD.amount);
        }
        return total;
    }



    public boolean isAutoCalc(){
        // Only null is checked here; an empty list runs the loop zero times and also gives false.
        if(amountsToAddress==null)return false;
        for(AmountToAddress add : amountsToAddress){
            if(add.isAutoCalc())return true;
        }
        return false;
    }

    public double planRecommendDiffPercent(){
        // Example: current amounts 20 + 30 = 50 and recommendations 15 + 45 = 60 give |100 - 120|
        // = 20 percent.
        return Math.abs(100-(getTotalRecommendation()*100)/ getTotalCurrentAmount());
    }

    public GoodnessStatus getGoodnessStatus(){
        // A zero current total is checked first, so planRecommendDiffPercent() never divides by
        // zero on this path.
        if (getTotalCurrentAmount() == 0) {
            return getTotalRecommendation() > 0 ? GoodnessStatus.ERROR : GoodnessStatus.GOOD;
        } else {
            return planRecommendDiffPercent() > 0 ? GoodnessStatus.WARNING : GoodnessStatus.GOOD;
        }
    }

    public String getUomName(){
        // Gives null instead of failing when no unit is set.
        return uom==null?null:uom.shortName;
    }

}
