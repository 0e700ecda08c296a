/*
 * Holds a modifier group's selection bounds and its modifiers; the checks below read the per-item
 * and the total bounds together.
 */
package ru.evvitra.core.data.bo;

import java.util.List;

import lombok.Data;

@Data
public class ModifierGroup {
    private String id;
    private String name;
    private int minAmount;
    private int maxAmount;
    public int minTotalAmount;
    public int maxTotalAmount;
    private List<Modifier> modifiers;
    public boolean isCombination;

    /**
     * Unlimited only when all four bounds are zero, so zeros everywhere mean no limits rather than
     * nothing allowed.
     */
    public boolean isUnlimited(){
        return minAmount == 0 && maxAmount == 0 && minTotalAmount == 0 && maxTotalAmount == 0;
    }

    public boolean isRequired(){
        return minAmount > 0 || minTotalAmount > 0;
    }

    /**
     * True when either pair of bounds pins the choice to exactly one.
     */
    public boolean isRequiredOne(){
        return (minAmount == 1 && maxAmount == 1) || (minTotalAmount == 1 && maxTotalAmount == 1);
    }

}
