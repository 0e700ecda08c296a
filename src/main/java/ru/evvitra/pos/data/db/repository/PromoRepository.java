/*
 * Declares promotion storage in terms of the domain Promo type, with the same operations as
 * PromoDao apart from the type.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.promo.Promo;

public interface PromoRepository {
    Completable insert(Promo promo);
    Completable insert(List<Promo> orders);
    Completable delete(Promo promo);
    Completable update(Promo promo);
    Completable deleteAll();
    Single<List<Promo>> getAll();
    Maybe<Promo> getById(String orderId);
}
