package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.StoreModel;

/**
 * Data access for StoreModel rows. Since getById returns Maybe, callers must handle completion
 * without a value.
 */
public interface StoreDao {

    Completable insert(StoreModel e);

    Completable insert(List<StoreModel> e);

    Completable delete(StoreModel device);

    Completable update(StoreModel e);

    Completable deleteAll();

    Single<List<StoreModel>> getAll();

    Maybe<StoreModel> getById(String id);

}
