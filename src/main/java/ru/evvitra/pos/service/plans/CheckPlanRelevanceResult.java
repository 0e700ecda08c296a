package ru.evvitra.pos.service.plans;

import ru.evvitra.core.data.bo.plan.PlanContext;

/**
 * Result of a plan relevance check. state is always set. planContext is set only by the
 * three-argument constructor, so callers should read state before relying on planContext.
 */
public class CheckPlanRelevanceResult {
    public enum State {
        /**
         * На случай ошибки обновления плана, но скорее всего это ошибка логики приложения
         */
        PLAN_CHECK_ERROR,
        /**
         * Случай, когда в доступных местах работы плана нет
         */
        PLAN_NOT_ASSIGNED,
        /**
         * План скачан с сервера или взят из кэша и обработан
         */
        PLAN_DOWNLOADED,
        /**
         * От сервера вернулся ответ с ошибкой
         */
        PLAN_DOWNLOAD_ERROR,
        /**
         * Случай, когда текущая смена устарела и текущий план на нее все еще есть в доступных местах
         */
        NEED_TO_CLOSE_SHIFT,
        /**
         * Ситуация, когда сохраненный план оказался совместим с текущей сменой,
         * поэтому сбрасывать и скачивать его повторно не нужно
         */
        NO_ACTION
    }

    public final State state;
    public final PlanContext planContext;
    /**
     * Если withReset тру, то также нужно будет переслать на клиентскую часть
     */
    public final boolean withReset;

    public CheckPlanRelevanceResult(State state, PlanContext planContext, boolean withReset) {
        this.state = state;
        this.planContext = planContext;
        this.withReset = withReset;
    }

    /**
     * Short form for outcomes that carry no plan. planContext is null and withReset is false.
     */
    public CheckPlanRelevanceResult(State state) {
        this.state = state;
        this.planContext = null;
        withReset = false;
    }
}
