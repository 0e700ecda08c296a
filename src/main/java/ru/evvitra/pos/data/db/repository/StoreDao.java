/*
 * Declares reactive Room access to the STORE_MODEL table, where conflicting inserts replace
 * existing rows and conflicting updates abort.
 */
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

import ru.evvitra.pos.data.db.model.StoreModel;

@Dao
public interface StoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(StoreModel e);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<StoreModel> e);

    /**
     * Room matches the row to delete by the model's primary key.
     */
    @Delete
    Completable delete(StoreModel device);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(StoreModel e);

    @Query("DELETE FROM STORE_MODEL")
    Completable deleteAll();

    @Query("SELECT * FROM STORE_MODEL")
    Single<List<StoreModel>> getAll();

    /**
     * Maybe completes without a value when no row has this id, instead of signalling an error as a
     * Single would.
     */
    @Query("SELECT * FROM STORE_MODEL WHERE id = :id")
    Maybe<StoreModel> getById(String id);

}
