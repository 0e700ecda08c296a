/*
 * Holds one plan element row as a mutable record. Lombok @Data generates accessors, equals,
 * hashCode and toString over all instance fields. The no-argument constructor leaves every field
 * at its default except phase.
 */
package ru.evvitra.pos.data.db.model.production;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.PlanIngredient;
import ru.evvitra.core.data.bo.plan.enums.PlanElementType;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.core.data.bo.plan.stumps.PlanElementUomShort;

@Data
@NoArgsConstructor
public class PlanElementModel {
    public static final String TABLE_NAME = "PLAN_ELEMENT_MODEL";

    /**
     * Lombok's generated setter rejects null with a NullPointerException. The field is public and
     * starts null after the no-argument constructor, so direct writes skip that check.
     */
    @NonNull
    public String id;

    @NonNull
    public String planStepId;

    public String name;
    public int productExtId;
    public int categoryExtId;
    public String categoryName;
    public double currentCount;
    public double count;
    public double price;
    public double positionPrice;
    public PlanElementType type;
    public String uuid;
    public Date lastUpdateTime;
    public PlanElementUomShort uom;
    public double availableDiffDown;
    public double availableDiffUp;
    public boolean hasTechnology;
    public boolean isAutoreduce;
    public boolean isStopcount;
    /**
     * New elements start in NOT_STARTED until a caller sets another phase.
     */
    public PlanPhaseType phase = PlanPhaseType.NOT_STARTED;

    public double amountForTtk;

    public String receiptId;
    public List<AmountToAddress> amountsToAddress;
    public List<PlanIngredient> ingredients;
    public List<Tag> tags;

    public double listSize;
    public double minTrays;

}
