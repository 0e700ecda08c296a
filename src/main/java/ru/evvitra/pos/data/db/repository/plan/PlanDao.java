package ru.evvitra.pos.data.db.repository.plan;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.production.PlanModel;

/**
 * Storage contract for PlanModel rows; getById is a Maybe so an absent row can complete empty.
 */
public interface PlanDao {

    Single<List<PlanModel>> getAll();

    Maybe<PlanModel> getById(String firstId);

    Completable insert(PlanModel item);

    Completable deleteAll();

    Completable insert(List<PlanModel> items);

    Completable update(PlanModel item);

    Completable delete(PlanModel item);
}
