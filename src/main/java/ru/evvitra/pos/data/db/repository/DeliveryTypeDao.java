package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.DeliveryTypeModel;

/**
 * Storage contract for DeliveryTypeModel. Lookup by id returns a Maybe, so a missing row completes
 * empty instead of failing.
 */
public interface DeliveryTypeDao {

    Single<List<DeliveryTypeModel>> getAll();

    Maybe<DeliveryTypeModel> getById(String uuid);

    Completable insert(DeliveryTypeModel product);

    Completable deleteAll();

    Completable insert(List<DeliveryTypeModel> products);

    Completable update(DeliveryTypeModel product);

    Completable delete(DeliveryTypeModel product);

}
