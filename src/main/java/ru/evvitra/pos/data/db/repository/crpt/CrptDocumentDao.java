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

/**
 * crptDocument table access. Both list reads return newest created first.
 */
@Dao
public interface CrptDocumentDao {
    @Query("select * from crptDocument order by created desc")
    DataSource.Factory<Integer, CrptDocumentModel> getAllAsDataSource();

    /**
     * Strict less-than, so a row whose created equals deleteDate is kept.
     */
    @Query("DELETE FROM crptDocument where created<:deleteDate")
    Completable deleteOlderThen(long deleteDate);

    @Query("SELECT * FROM crptDocument order by created desc")
    Single<List<CrptDocumentModel>> getAll();

    @Query("SELECT * FROM crptDocument WHERE uuid = :uuid")
    Maybe<CrptDocumentModel> getById(String uuid);

    /**
     * No ORDER BY, so which syncState 1 rows fill the limit is not fixed.
     */
    @Query("SELECT * FROM crptDocument WHERE syncState = 1 limit :limit")
    Single<List<CrptDocumentModel>> getByStateWithLimit(int limit);

    /**
     * count(*) always emits a number, 0 when no row in the shift matches.
     */
    @Query("SELECT count(*) FROM crptDocument WHERE syncState <> 4 AND shiftId=:shiftId")
    Single<Long> getCountByShiftIdNotSuccess(String shiftId);

    @Query("DELETE FROM crptDocument")
    Completable deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(CrptDocumentModel product);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<CrptDocumentModel> productList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable update(CrptDocumentModel product);

    @Delete
    Completable delete(CrptDocumentModel product);

}
