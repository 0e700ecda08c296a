/*
 * Carries a promotion count to event subscribers as an int.
 */
package ru.evvitra.pos.service.events;

public class PromoStatusEvent {

	public final int promoCount;

	public PromoStatusEvent(int promoCount) {
		this.promoCount = promoCount;
	}
}
