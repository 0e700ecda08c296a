package ru.evvitra.pos.service.plans;

import java.util.List;

import ru.evvitra.core.data.bo.plan.PlanContext;

/**
 * Бин для рассылка изменений на клиентскую часть
 */
public class OnUpdatePlan {
    /**
     * Изменения
     */
    PlanContext planContext;
    /**
     * Ids of the changed elements and steps. Nothing initialises these lists, so they are null
     * until filled.
     */
    List<String> affectedElements;
    List<String> affectedSteps;
}
