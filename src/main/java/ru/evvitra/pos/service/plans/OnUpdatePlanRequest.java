package ru.evvitra.pos.service.plans;

/**
 * Для запроса обновления изменений от клиентской части
 */
public class OnUpdatePlanRequest {
}
