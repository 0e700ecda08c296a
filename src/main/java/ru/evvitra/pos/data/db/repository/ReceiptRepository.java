package ru.evvitra.pos.data.db.repository;

import androidx.paging.DataSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.Receipt;

/**
 * Receipt storage expressed in Receipt business objects; implemented by AppReceiptRepository over ReceiptDao.
 */
public interface ReceiptRepository {
    Single<List<Receipt>> getAll();

    Single<List<Receipt>> getByStateWithLimit(String state, int limit);

    Single<List<Receipt>> getSuccessfulByShiftAndType(int shiftNumber, String type);

    Single<List<Receipt>> getSuccessfulByShift(int shiftNumber);

    Single<List<Receipt>> getNotErrorByShiftAndType(int shiftNumber, String type);

    Single<Long> getCountByShiftAndState(int shiftNumber, String state);

    DataSource.Factory<Integer, Receipt> getAllAsDataSource();

    Maybe<Receipt> getById(String uuid);

    Single<List<Receipt>> getByParrentId(String parrentId);

    Maybe<Receipt> getOneByStateOrderByPriority(String state);

    Maybe<String> getIdOneByStateOrderByPriority(String state);

    Completable insert(Receipt product);

    Completable deleteAll();

    Completable insert(List<Receipt> products);

    Completable update(Receipt product);

    Completable delete(Receipt product);

    Completable update(List<Receipt> receipts);

    Completable deleteOlderThen(long millis);

    Completable updateSetSendingWhereSent(List<Integer> ids);

    Completable removeAdditionalInfoFromReceiptById(String id);
}
