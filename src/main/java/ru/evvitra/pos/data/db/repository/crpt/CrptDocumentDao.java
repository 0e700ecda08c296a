/*
 * Room queries and writes on CRPT_DOCUMENT_MODEL. They list documents newest first by createDate,
 * as a Single or as a paged source. They also trim old rows by date, pick pending documents up to
 * a limit, and count a shift's documents that are not accepted. Writes replace rows whose key
 * clashes.
 */
package ru.evvitra.pos.data.db.repository.crpt;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.crpt.CrptDocumentModel;

@Dao
public interface CrptDocumentDao {
    /**
     * The paged source keeps the same newest-first order as getAll.
     */
    @Query("select * from CRPT_DOCUMENT_MODEL order by createDate desc")
    DataSource.Factory<Integer, CrptDocumentModel> getAllAsDataSource();

    /**
     * Strict less-than, so a row whose createDate equals deleteDate is kept.
     */
    @Query("DELETE FROM CRPT_DOCUMENT_MODEL where createDate<:deleteDate")
    Completable deleteOlderThen(long deleteDate);

    @Query("SELECT * FROM CRPT_DOCUMENT_MODEL order by createDate desc")
    Single<List<CrptDocumentModel>> getAll();

    /**
     * Completes empty when no row has this id.
     */
    @Query("SELECT * FROM CRPT_DOCUMENT_MODEL WHERE id = :uuid")
    Maybe<CrptDocumentModel> getById(String uuid);

    /**
     * Documents still to send (CREATED) or to check (CHECKING). No ORDER BY, so which rows fill
     * the limit is not fixed.
     */
    @Query("SELECT * FROM CRPT_DOCUMENT_MODEL WHERE state IN ('CREATED', 'CHECKING') limit :limit")
    Single<List<CrptDocumentModel>> getByStateWithLimit(int limit);

    /**
     * Counts every state except ACCEPTED for the shift. A row whose state is NULL makes the
     * comparison NULL, so it is not counted.
     */
    @Query("SELECT count(*) FROM CRPT_DOCUMENT_MODEL WHERE state <> 'ACCEPTED' AND shiftId=:shiftId")
    Single<Long> getCountByShiftIdNotSuccess(String shiftId);

    @Query("DELETE FROM CRPT_DOCUMENT_MODEL")
    Completable deleteAll();

    /**
     * Re-inserting a document with an existing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(CrptDocumentModel product);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<CrptDocumentModel> productList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable update(CrptDocumentModel product);

    @Delete
    Completable delete(CrptDocumentModel product);

}
