/*
 * Pairs a PlanStepRecommendationsRes with a long value in lasRequestTime; both fields are public
 * and mutable, and toString prints them.
 */
package ru.evvitra.pos.ui.plan;

import ru.evvitra.pos.data.remote.model.production.PlanStepRecommendationsRes;

public class RecommendationInfo {
    public long lasRequestTime;
    public PlanStepRecommendationsRes res;

    @Override
    public String toString() {
        return "RecommendationInfo(" +
                "lasRequestTime=" + lasRequestTime +
                ", res=" + res +
                ')';
    }
}
