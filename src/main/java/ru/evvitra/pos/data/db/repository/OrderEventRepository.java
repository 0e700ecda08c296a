/*
 * Declares the order-event storage operations with the same signatures as OrderEventDao, working
 * on OrderEventModel directly rather than on a separate domain type.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.OrderEventModel;

public interface OrderEventRepository {
    Completable insert(OrderEventModel order);

    Completable insert(List<OrderEventModel> orders);

    Completable delete(OrderEventModel order);

    Completable delete(List<OrderEventModel> orders);

    Completable update(OrderEventModel order);

    Completable deleteAll();

    Single<List<OrderEventModel>> getAllWithLimit(int limit);

    Single<Long> getAllCount();
}
