/*
 * Room DAO for the DELIVERY_TYPE_MODEL table, exposing reads as Single or Maybe and writes as
 * Completable.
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

import ru.evvitra.pos.data.db.model.DeliveryTypeModel;

@Dao
public interface DeliveryTypeDao {

    @Query("SELECT * FROM DELIVERY_TYPE_MODEL")
    Single<List<DeliveryTypeModel>> getAll();

    /**
     * Completes empty rather than failing when no row has the given id.
     */
    @Query("SELECT * FROM DELIVERY_TYPE_MODEL WHERE id = :uuid")
    Maybe<DeliveryTypeModel> getById(String uuid);

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing, and the
     * list overload below does the same for each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(DeliveryTypeModel product);

    @Query("DELETE FROM DELIVERY_TYPE_MODEL")
    Completable deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<DeliveryTypeModel> products);

    /**
     * ABORT makes a constraint conflict fail the update, and the failure surfaces as an error on
     * the Completable.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(DeliveryTypeModel product);

    /**
     * Room removes the row whose primary key matches the given model.
     */
    @Delete
    Completable delete(DeliveryTypeModel product);

}
