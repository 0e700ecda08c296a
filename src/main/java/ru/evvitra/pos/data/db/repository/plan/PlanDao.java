/*
 * Room data-access interface for the PLAN_MODEL table that exposes reads as Single or Maybe and
 * writes as Completable.
 */
package ru.evvitra.pos.data.db.repository.plan;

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

import ru.evvitra.pos.data.db.model.production.PlanModel;

@Dao
public interface PlanDao {

    @Query("SELECT * FROM PLAN_MODEL")
    Single<List<PlanModel>> getAll();

    /**
     * Emits the matching row, or completes empty if no row has that planId.
     */
    @Query("SELECT * FROM PLAN_MODEL WHERE planId = :firstId")
    Maybe<PlanModel> getById(String firstId);

    /**
     * An insert whose key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(PlanModel item);

    @Query("DELETE FROM PLAN_MODEL")
    Completable deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<PlanModel> items);

    /**
     * A constraint conflict aborts the update and fails the Completable.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(PlanModel item);

    @Delete
    Completable delete(PlanModel item);
}
