/*
 * A serializable ingredient of a plan element. Its formula list holds more PlanIngredient objects,
 * so ingredients form a tree; a new instance starts with an empty formula rather than null.
 */
package ru.evvitra.core.data.bo.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.enums.NomenclativeType;

public class PlanIngredient implements Serializable {
    public String nomId;
    public String nomName;
    public String uomId;
    public String uomName;
    public String uomShortName;
    public double amount;

    public NomenclativeType nomType;

    public List<PlanIngredient> formula = new ArrayList<>();

    public double amountForTtk;
}
