package ru.evvitra.pos.data.db.model.production;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class StepWithElementsModel {

    @Embedded
    public PlanStepModel stepModel;

    /**
     * Loads elements whose planStepId equals this step's id; empty list when none.
     */
    @Relation(
            parentColumn = "id",
            entityColumn = "planStepId"
    )
    public List<PlanElementModel> planElementModelList;
}
