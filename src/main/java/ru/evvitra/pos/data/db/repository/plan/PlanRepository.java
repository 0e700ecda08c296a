package ru.evvitra.pos.data.db.repository.plan;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.plan.Plan;

/**
 * Storage of production plans as Plan business objects.
 */
public interface PlanRepository {
    Single<List<Plan>> getAll();

    Maybe<Plan> getById(String id);

    Completable insert(Plan item);

    Completable deleteAll();

    Completable insert(List<Plan> items);

    Completable update(Plan item);

    Completable delete(Plan item);
}
