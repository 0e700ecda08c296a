package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.Discount;

/**
 * Storage of discounts as Discount business objects.
 */
public interface DiscountRepository {
    Single<List<Discount>> getAll();

    Single<List<Discount>> getByIsAuto(boolean isAuto);

    Maybe<Discount> getById(String uuid);

    Completable insert(Discount product);

    Completable deleteAll();

    Completable insert(List<Discount> productList);

    Completable update(Discount product);

    Completable delete(Discount product);
}
