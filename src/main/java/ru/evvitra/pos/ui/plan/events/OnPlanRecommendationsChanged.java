package ru.evvitra.pos.ui.plan.events;

/**
 * Изменились прогнозы
 */
public class OnPlanRecommendationsChanged {
}
