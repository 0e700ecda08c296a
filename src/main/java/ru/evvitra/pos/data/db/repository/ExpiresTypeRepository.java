package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.ExpiresType;

/**
 * Storage of expiry types as ExpiresType business objects.
 */
public interface ExpiresTypeRepository {
    Single<List<ExpiresType>> getAll();

    Maybe<ExpiresType> getById(String uuid);

    Completable insert(ExpiresType product);

    Completable deleteAll();

    Completable insert(List<ExpiresType> productList);

    Completable update(ExpiresType product);

    Completable delete(ExpiresType product);
}
