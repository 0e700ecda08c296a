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

import ru.evvitra.pos.data.db.model.production.PlanElementModel;

/**
 * Room DAO for production plan elements in PLAN_ELEMENT_MODEL; implemented by PlanElementDao_Impl.
 */
@Dao
public interface PlanElementDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(PlanElementModel model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<PlanElementModel> model);

    @Delete
    Completable delete(PlanElementModel model);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(PlanElementModel model);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(List<PlanElementModel> model);

    @Query("DELETE FROM PLAN_ELEMENT_MODEL")
    Completable deleteAll();

    @Query("DELETE FROM PLAN_ELEMENT_MODEL  WHERE planStepId = :planId")
    Completable deleteByStepId(String planId);

    @Query("SELECT * FROM PLAN_ELEMENT_MODEL")
    Single<List<PlanElementModel>> getAll();

    @Query("SELECT * FROM PLAN_ELEMENT_MODEL WHERE id = :id")
    Maybe<PlanElementModel> getById(String id);
}
