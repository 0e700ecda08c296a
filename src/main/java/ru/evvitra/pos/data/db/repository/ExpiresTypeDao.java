package ru.evvitra.pos.data.db.repository;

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

import ru.evvitra.pos.data.db.model.ExpiresTypeModel;

/**
 * Room DAO for expiry types in EXPIRES_TYPE_MODEL.
 */
@Dao
public interface ExpiresTypeDao {

    @Query("SELECT * FROM EXPIRES_TYPE_MODEL")
    Single<List<ExpiresTypeModel>> getAll();

    @Query("SELECT * FROM EXPIRES_TYPE_MODEL WHERE id = :uuid")
    Maybe<ExpiresTypeModel> getById(String uuid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(ExpiresTypeModel product);

    @Query("DELETE FROM EXPIRES_TYPE_MODEL")
    Completable deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<ExpiresTypeModel> productList);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(ExpiresTypeModel product);

    @Delete
    Completable delete(ExpiresTypeModel product);
}
