/*
 * Four public int settings; unlike its neighbours, this class is not Serializable.
 */
package ru.evvitra.core.data.bo.plan.stumps;

public class PlanSettings {
    public int amountCalcSteps;
    public int startTimeEarly;
    public int startTimeLater;
    public int endTimeLater;
}
