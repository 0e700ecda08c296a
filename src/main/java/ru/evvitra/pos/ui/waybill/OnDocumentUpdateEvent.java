/*
 * Marker event with no fields; receiving it tells only that it occurred.
 */
package ru.evvitra.pos.ui.waybill;

public class OnDocumentUpdateEvent {
}
