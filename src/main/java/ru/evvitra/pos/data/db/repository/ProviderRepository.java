package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.Provider;

/**
 * Storage of providers (suppliers) as Provider business objects.
 */
public interface ProviderRepository {
    Single<List<Provider>> getAll();

    Maybe<Provider> getById(String uuid);

    Completable insert(Provider product);

    Completable deleteAll();

    Single<List<Provider>> search(String text);

    Single<List<Provider>> getByInn(String inn);

    Completable insert(List<Provider> productList);

    Completable update(Provider product);

    Completable delete(Provider product);
}
