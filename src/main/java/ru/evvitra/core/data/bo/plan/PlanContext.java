package ru.evvitra.core.data.bo.plan;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a plan together with its step infos, plus view state for filtering. The constructor does
 * not fill visibleItems or categoryInFilterCount; they start empty and at zero.
 */
public class PlanContext {
    /**
     * Final, so a context always refers to the plan it was built with, while the planStepInfos
     * list can be replaced.
     */
    public final Plan plan;
    public List<PlanStepInfo> planStepInfos;

    public List<PlanStepInfo> visibleItems = new ArrayList<>();
    public int categoryInFilterCount = 0;
    
    public PlanContext(Plan plan, List<PlanStepInfo> planStepInfos) {
        this.plan = plan;
        this.planStepInfos = planStepInfos;
    }
}
