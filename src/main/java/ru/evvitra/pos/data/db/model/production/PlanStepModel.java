/*
 * Room entity for table PLAN_STEP_MODEL, keyed by a non-null string id and linked by a required
 * planId; Lombok supplies accessors, equals, hashCode and the no-argument constructor Room uses
 * when it builds rows.
 */
package ru.evvitra.pos.data.db.model.production;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;

@Data
@NoArgsConstructor
@Entity(tableName = PlanStepModel.TABLE_NAME)
public class PlanStepModel {
    public static final String TABLE_NAME = "PLAN_STEP_MODEL";

    /**
     * StepWithElementsModel matches this id column against planStepId of PlanElementModel rows, so
     * renaming it breaks that relation.
     */
    @PrimaryKey
    @NonNull
    public String id;
    @NonNull
    public String planId;
    public String name;
    public String comment;
    public String start;

    public boolean isAutoreduce;
    public boolean noDocument;
    public String end;

    public PlanPhaseType phase = PlanPhaseType.NOT_STARTED;
    public boolean isStartPressed = false;

    public String deviceLogId;

    public Date calculateTime;
    public Date lastUpdateTime;

    public Integer deficitSku;
    public Integer waitDeficitMin;

    public String categoryId;
    public String oaTagId;

    public double volume;
    public boolean needSound;
    public boolean soundPlayed;
}
