/*
 * The kinds of push message, used as the type in BasePushTransportMessage; there are twelve
 * constants.
 */
package ru.evvitra.pos.service.push;

public enum MessageType {
    NOMENCLATURE_UPDATE,
    NOTIFY,
    NE_UPDATE,
    SEND_LOGS,
    QUALITY_REMARKS_UPDATE,
    TAKE_SCREENSHOT,
    ATOL,
    RESEND_RECEIPTS,
    ORDER_UPDATE,
    MEDIA_LISTS_UPDATED,
    PLAN_LOCAL_SYNC,
    KIOSK_CALL_EMPLOYEE,
}
