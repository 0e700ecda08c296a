/*
 * Declares the reactive storage operations for RequestReportModel rows. Writes return Completable
 * and reads return a Single list, with productId and idList arguments matched against
 * nomenclatureId by the implementation.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.RequestReportModel;

public interface RequestReportDao {

    Completable insert(RequestReportModel e);

    Completable insert(List<RequestReportModel> e);

    Completable delete(RequestReportModel requestReportModel);

    Completable update(RequestReportModel record);

    Completable deleteAll();

    Single<List<RequestReportModel>> getAll();

    Single<List<RequestReportModel>> getByProductId(String productId);

    Completable deleteByProductIds(List<String> idList);
}
