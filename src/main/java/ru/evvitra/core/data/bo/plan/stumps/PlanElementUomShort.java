/*
 * Serializable public-field holder of an id, a short name and a weight in grams.
 */
package ru.evvitra.core.data.bo.plan.stumps;

import java.io.Serializable;

public class PlanElementUomShort implements Serializable {
    public String id;
    public String shortName;
    public double weightGram;
}
