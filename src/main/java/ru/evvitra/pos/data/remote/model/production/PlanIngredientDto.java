/*
 * One ingredient of a recipe formula, with its amount, nomenclature type and unit names;
 * sub-ingredients nest in formula, so a full recipe is a tree of these objects.
 */
package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.enums.NomenclativeType;

public class PlanIngredientDto implements Serializable {

    @SerializedName("nom_id")
    public String nomId;

    @SerializedName("amount")
    public double amount;

    @SerializedName("nomType")
    public NomenclativeType nomType;

    @SerializedName("amount_for_ttk")
    public double amountForTtk;

    @SerializedName("nomName")
    public String nomName;

    @SerializedName("uomName")
    public String uomName;

    //этого поля нет - но калькулятор показывает одно и то же для full/short
    //пока так и будем заполнять
    @SerializedName("uomNameShort")
    public String uomShortName;

    @SerializedName("uomId")
    public String uomId;

    /**
     * Read from the key ingredients and initialised empty, so a leaf ingredient whose JSON lacks
     * the key has an empty list and recursion over the tree stops there.
     */
    @SerializedName("ingredients")
    public List<PlanIngredientDto> formula = new ArrayList<PlanIngredientDto>();

}
