package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.Store;

/**
 * Storage of stores (warehouses) as Store business objects.
 */
public interface StoreRepository {
    Single<List<Store>> getAll();

    Maybe<Store> getById(String uuid);

    Completable insert(Store product);

    Completable deleteAll();

    Completable insert(List<Store> products);

    Completable update(Store product);

    Completable delete(Store product);
}
