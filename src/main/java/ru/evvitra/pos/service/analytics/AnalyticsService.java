/*
 * Declares the analytics service type, with no methods.
 */
package ru.evvitra.pos.service.analytics;

public interface AnalyticsService {

}
