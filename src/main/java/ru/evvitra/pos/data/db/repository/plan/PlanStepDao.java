package ru.evvitra.pos.data.db.repository.plan;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.production.PlanStepModel;
import ru.evvitra.pos.data.db.model.production.StepWithElementsModel;

/**
 * Room DAO for production plan steps in PLAN_STEP_MODEL; implemented by PlanStepDao_Impl, which
 * also loads each step with its PLAN_ELEMENT_MODEL rows.
 */
@Dao
public interface PlanStepDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(PlanStepModel model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<PlanStepModel> model);

    @Delete
    Completable delete(PlanStepModel model);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(PlanStepModel model);

    @Query("DELETE FROM PLAN_STEP_MODEL")
    Completable deleteAll();

    @Query("SELECT * FROM PLAN_STEP_MODEL")
    Single<List<PlanStepModel>> getAll();

    @Query("SELECT * FROM PLAN_STEP_MODEL WHERE id = :id")
    Maybe<PlanStepModel> getById(String id);

    @Transaction
    @Query("SELECT * FROM PLAN_STEP_MODEL  WHERE planId = :planId")
    Single<List<StepWithElementsModel>> loadAllStepsWithElementsByPlanId(String planId);
}
