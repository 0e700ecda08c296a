/*
 * Declares the same reactive insert, delete, update and query operations as RequestReportDao, but
 * in terms of RequestReport objects. Writes return Completable and reads return a Single list.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.RequestReport;

public interface RequestReportRepository {

    Completable insert(RequestReport report);

    Completable insert(List<RequestReport> reports);

    Completable delete(RequestReport report);

    Completable update(RequestReport report);

    Completable deleteAll();

    Single<List<RequestReport>> getAll();

    Single<List<RequestReport>> getByProductId(String productId);

    Completable deleteByProductIds(List<String> idList);

}
