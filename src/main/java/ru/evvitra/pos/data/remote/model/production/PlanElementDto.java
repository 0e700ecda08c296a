/*
 * One product position inside a plan step: identity, category, prices, counts and allowed
 * deviations, per-address amounts, recipe ingredients and tags. The per-address list holds
 * AmountToAddressDto entries, whose own methods compare the system recommendation with the amount
 * actually moved to each address. Ingredients form a tree through PlanIngredientDto.formula, and
 * planStepId links the element back to the PlanStepDto whose content lists it.
 */
package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.evvitra.core.data.bo.plan.enums.PlanElementType;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.pos.data.remote.model.TagDto;
import ru.evvitra.pos.data.remote.model.UomDto;

public class PlanElementDto implements Serializable {

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * productExtId and categoryExtId are primitives, so they read as 0 when their keys are missing
     * rather than null.
     */
    @SerializedName("product_ext_id")
    public int productExtId;

    @SerializedName("category_ext_id")
    public int categoryExtId;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("count")
    public double count;

    @SerializedName("price")
    public double price;

    @SerializedName("position_price")
    public double positionPrice;

    @SerializedName("stopcount")
    public boolean isStopcount;

    @SerializedName("available_diff_down")
    public double availableDiffDown;

    @SerializedName("available_diff_up")
    public double availableDiffUp;

    @SerializedName("uom")
    public UomDto uom;

    /**
     * The plain autoreduce key fills isAutoreduceDefault, while autoreduce_value fills
     * isAutoreduce; keep this pairing intact when renaming either field.
     */
    @SerializedName("autoreduce")
    public boolean isAutoreduceDefault;

    @SerializedName("autoreduce_value")
    public boolean isAutoreduce;

    /**
     * Stays NOT_STARTED when the JSON has no phase key, because Gson keeps the initializer's value
     * for keys it does not find.
     */
    @SerializedName("phase")
    public PlanPhaseType phase = PlanPhaseType.NOT_STARTED;

    @SerializedName("has_technology")
    public boolean hasTechnology;

    /**
     * Written under amountsForAddress but read from either amountsForAddress or count_for_address,
     * so both payload shapes fill the same list.
     */
    @SerializedName(value = "amountsForAddress", alternate = {"count_for_address"})
    public List<AmountToAddressDto> amountsToAddress;

    @SerializedName("type")
    public PlanElementType type;

    @SerializedName("formula")
    public List<PlanIngredientDto> ingredients;

    @SerializedName("tags")
    public List<TagDto> tags;

    @SerializedName("amount_for_ttk")
    public double amountForTtk;

    @SerializedName("list_size")
    public double listSize;

    @SerializedName("min_trays")
    public double minTrays;

    public String receiptId;

    //id шага, на котором находится позиция
    @SerializedName("step_id")
    public String planStepId;

    //явно рассчитанное на этой итерации количество
    public double currentCount;

    /**
     * Prints every field; nested lists print through their elements' toString, and since
     * AmountToAddressDto and PlanIngredientDto do not override it, their entries appear as class
     * name and hash.
     */
    @Override
    public String toString() {
        return "PlanElementDto(id=" + this.id + ", name=" + this.name + ", productExtId=" + this.productExtId + ", categoryExtId=" + this.categoryExtId + ", categoryName=" + this.categoryName + ", currentCount=" + this.currentCount + ", count=" + this.count + ", price=" + this.price + ", positionPrice=" + this.positionPrice + ", type=" + this.type + ", uuid=" + this.uuid + ", uom=" + this.uom + ", availableDiffDown=" + this.availableDiffDown + ", availableDiffUp=" + this.availableDiffUp + ", hasTechnology=" + this.hasTechnology + ", isAutoreduce=" + this.isAutoreduce + ", isAutoreduceDefault=" + this.isAutoreduceDefault + ", isStopcount=" + this.isStopcount + ", phase=" + this.phase + ", amountsToAddress=" + this.amountsToAddress + ", ingredients=" + this.ingredients + ", tags=" + this.tags + ", amountForTtk=" + this.amountForTtk + ", receiptId=" + this.receiptId + ", planStepId=" + this.planStepId + ", listSize=" + this.listSize + ", minTrays=" + this.minTrays + ")";
    }
}
