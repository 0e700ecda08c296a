/*
 * Describes a modifier group: its modifiers, per-modifier and total amount bounds, and a pivot
 * flag for combination.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModifierGroupDto {
    /**
     * is_combination arrives inside a nested pivot object rather than on the group itself.
     */
    public static class Pivot {
        @SerializedName("is_combination")
        public boolean isCombination;
    }

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * min and max amount bound each modifier, while the total bounds apply across the group.
     */
    @SerializedName("min_amount")
    public int minAmount;

    @SerializedName("max_amount")
    public int maxAmount;

    @SerializedName("min_total_amount")
    public int minTotalAmount;

    @SerializedName("max_total_amount")
    public int maxTotalAmount;

    @SerializedName("modifiers")
    public List<ModifierDto> modifiers;

    public Pivot pivot;
}
