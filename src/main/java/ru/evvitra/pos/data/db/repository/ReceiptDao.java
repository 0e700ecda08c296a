package ru.evvitra.pos.data.db.repository;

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

import ru.evvitra.pos.data.db.model.ReceiptModel;

/**
 * Room DAO for receipts in RECEIPT_MODEL; implemented by ReceiptDao_Impl.
 */
@Dao
public interface ReceiptDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(ReceiptModel model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<ReceiptModel> models);

    @Delete
    Completable delete(ReceiptModel model);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(ReceiptModel model);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(List<ReceiptModel> models);

    @Query("UPDATE RECEIPT_MODEL SET additionalInfo = null WHERE id = :id")
    Completable removeAdditionalInfoFromReceiptById(String id);

    @Query("DELETE FROM RECEIPT_MODEL")
    Completable deleteAll();

    @Query("DELETE FROM RECEIPT_MODEL WHERE date < :time")
    Completable deleteOlderThen(long time);

    @Query("SELECT * FROM RECEIPT_MODEL")
    Single<List<ReceiptModel>> getAll();

    @Query("SELECT * FROM RECEIPT_MODEL where state = :state order by date limit :limit")
    Single<List<ReceiptModel>> getByStateWithLimit(String state, int limit);

    @Query("SELECT * FROM RECEIPT_MODEL where shiftNum = :shiftNum and documentType = :type "
            + "and (state = 'SENDING' or state = 'SUCCESS')")
    Single<List<ReceiptModel>> getSuccessfulByShiftAndType(int shiftNum, String type);

    @Query("SELECT * FROM RECEIPT_MODEL where shiftNum = :shiftNum and (state = 'SENDING' or state = 'SUCCESS')")
    Single<List<ReceiptModel>> getSuccessfulByShift(int shiftNum);

    @Query("SELECT * FROM RECEIPT_MODEL where shiftNum = :shiftNum and documentType = :type and state != 'ERROR'")
    Single<List<ReceiptModel>> getNotErrorByShiftAndType(int shiftNum, String type);

    @Query("SELECT count(*) FROM RECEIPT_MODEL where shiftNum = :shiftNum and state = :state")
    Single<Long> getCountByShiftAndState(int shiftNum, String state);

    @Query("SELECT * FROM RECEIPT_MODEL where parentId = :parentId")
    Single<List<ReceiptModel>> getByParrentId(String parentId);

    @Query("SELECT * FROM RECEIPT_MODEL order by date desc")
    DataSource.Factory<Integer, ReceiptModel> getAllAsDataSource();

    @Query("SELECT * FROM RECEIPT_MODEL WHERE id = :uuid")
    Maybe<ReceiptModel> getById(String uuid);

    @Query("SELECT * FROM RECEIPT_MODEL WHERE number = :number")
    Maybe<ReceiptModel> getByNum(String number);

    @Query("SELECT * FROM RECEIPT_MODEL WHERE state = :state ORDER by priority desc limit 1")
    Maybe<ReceiptModel> getOneByStateOrderByPriority(String state);

    @Query("SELECT id FROM RECEIPT_MODEL WHERE state = :state ORDER by priority desc limit 1")
    Maybe<String> getIdOneByStateOrderByPriority(String state);

    @Query("UPDATE RECEIPT_MODEL SET state = 'SENDING' WHERE state = 'SUCCESS' AND intNum IN (:docNumbers)")
    Completable updateSetSendingWhereSent(List<Integer> docNumbers);
}
