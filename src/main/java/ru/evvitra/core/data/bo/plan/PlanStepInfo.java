/*
 * Pairs a plan step with its elements, and answers questions across all of those elements: their
 * product ids, whether any address is auto-calculated, and whether the step has a device log id.
 */
package ru.evvitra.core.data.bo.plan;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlanStepInfo {
    public final PlanStep planStep;
    public final List<PlanElement> elements;

    public PlanStepInfo(PlanStep planStep, List<PlanElement> elements) {
        this.planStep = planStep;
        this.elements = elements;
    }

    public Set<String> getProductsExtIds(){//TODO перенести метод в PlanElement
        Set<String> result = new HashSet<>();
        if(elements == null) return result;
        for(PlanElement elem : elements){
            // Int ids become strings in a set, so duplicates collapse: 12, 12 and 7 give {"12",
            // "7"}.
            result.add(elem.productExtId+"");
        }

        return result;
    }

    public boolean isAutoCalcAndTime() {
        if(elements == null || elements.isEmpty()) return false;
        for(PlanElement e : elements){
            // Elements with no address amounts are skipped instead of ending the search.
            if(e.amountsToAddress == null) continue;
            for(AmountToAddress add : e.amountsToAddress){
                if(add.isAutoCalc()) return true;
            }
        }
        return false;
    }

    public boolean isSuccessfulCalculated(){
        // Counts the step as calculated whenever deviceLogId is non-null, and it needs planStep to
        // be non-null.
        return planStep.deviceLogId!=null;
    }


}
