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

import ru.evvitra.pos.data.db.model.DiscountModel;

/**
 * Room DAO for discounts in DISCOUNT_MODEL.
 */
@Dao
public interface DiscountDao {

    @Query("SELECT * FROM DISCOUNT_MODEL")
    Single<List<DiscountModel>> getAll();

    @Query("SELECT * FROM DISCOUNT_MODEL WHERE isAuto = :isAuto")
    Single<List<DiscountModel>> getByIsAuto(boolean isAuto);

    @Query("SELECT * FROM DISCOUNT_MODEL WHERE id = :uuid")
    Maybe<DiscountModel> getById(String uuid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(DiscountModel product);

    @Query("DELETE FROM DISCOUNT_MODEL")
    Completable deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<DiscountModel> productList);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(DiscountModel product);

    @Delete
    Completable delete(DiscountModel product);
}
