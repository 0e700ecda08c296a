/*
 * Holds one plan row as a mutable Lombok @Data record with generated accessors, equals and
 * hashCode; the static TABLE_NAME is left out of them.
 */
package ru.evvitra.pos.data.db.model.production;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import ru.evvitra.core.data.bo.plan.stumps.PlanSettings;

@Data
@NoArgsConstructor
public class PlanModel {
    public static final String TABLE_NAME = "PLAN_MODEL";

    @NonNull
    public String planId;
    public String name;
    public Date startTime;
    public Date lastUpdated;
    public boolean isListPlanning;
    public PlanSettings settings;
}
