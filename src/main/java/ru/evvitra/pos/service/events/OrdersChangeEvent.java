/*
 * Signals an orders change; the flag says whether to show a new-orders notification.
 */
package ru.evvitra.pos.service.events;

public class OrdersChangeEvent {

	public final boolean isShowNewOrdersNotification;

	public OrdersChangeEvent(boolean isShowNewOrdersNotification) {
		this.isShowNewOrdersNotification = isShowNewOrdersNotification;
	}
}
