package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.DeliveryType;

/**
 * Storage of delivery types as DeliveryType business objects.
 */
public interface DeliveryTypeRepository {
    Single<List<DeliveryType>> getAll();

    Maybe<DeliveryType> getById(String uuid);

    Completable insert(DeliveryType product);

    Completable deleteAll();

    Completable insert(List<DeliveryType> productList);

    Completable update(DeliveryType product);

    Completable delete(DeliveryType product);
}
