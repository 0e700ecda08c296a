package ru.evvitra.pos.data.db.repository.plan;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;

/**
 * Storage of production plan steps as PlanStep business objects, also loaded together with their elements.
 */
public interface PlanStepRepository {
    Single<List<PlanStep>> getAll();

    Single<List<PlanStepInfo>> loadAllStepsWithElementsByPlanId(String planId);

    Maybe<PlanStep> getById(String id);

    Completable insert(PlanStep item);

    Completable deleteAll();

    Completable insert(List<PlanStep> items);

    Completable update(PlanStep item);

    Completable delete(PlanStep item);
}
