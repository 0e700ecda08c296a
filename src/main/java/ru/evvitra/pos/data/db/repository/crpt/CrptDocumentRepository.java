/*
 * Contract for CRPT documents as domain objects: listing and paging them, finding one by id,
 * trimming by age, fetching pending ones up to a limit, counting a shift's unaccepted ones, and
 * inserting, updating and deleting them.
 */
package ru.evvitra.pos.data.db.repository.crpt;

import androidx.paging.DataSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.marking.CrptDocument;

public interface CrptDocumentRepository {
    Single<List<CrptDocument>> getAll();
    DataSource.Factory<Integer, CrptDocument>  getAllAsDataSource();
    Completable deleteOlderThen(long millis);
    Maybe<CrptDocument> getById(String uuid);
    /**
     * limit caps how many pending documents come back in one list.
     */
    Single<List<CrptDocument>> getForSendingWithLimit(int limit);
    Single<Long> getCountByShiftIdNotSuccess(String shiftId);
    Completable insert(CrptDocument product);
    Completable deleteAll();
    Completable insert(List<CrptDocument>  productList);
    Completable update(CrptDocument product);
    Completable delete(CrptDocument product);
}
