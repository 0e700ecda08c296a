package ru.evvitra.pos.data.db.repository.plan;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.plan.PlanElement;

/**
 * Storage of production plan elements as PlanElement business objects.
 */
public interface PlanElementRepository {
    Single<List<PlanElement>> getAll();

    Maybe<PlanElement> getById(String id);

    Completable insert(PlanElement item);

    Completable deleteAll();

    Completable deleteByStepId(String planId);

    Completable insert(List<PlanElement> items);

    Completable update(PlanElement item);

    Completable update(List<PlanElement> items);

    Completable delete(PlanElement item);
}
