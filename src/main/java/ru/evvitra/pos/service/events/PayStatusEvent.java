/*
 * Reports a payment status and reason. The two-argument constructor sets isMayCancel to false and
 * the three-argument one overrides it, while timeout starts at zero unless set afterwards.
 */
package ru.evvitra.pos.service.events;

public class PayStatusEvent {

	public enum Status {
		ERROR,
		SUCCESS,
		STATUS_CHANGE,
		STATE_LOST
	}

	public final Status status;
	public final String reason;
	public int timeout = 0;
	public boolean isMayCancel;

	public PayStatusEvent(Status status, String reason, boolean isMayCancel) {
		this(status, reason);
		this.isMayCancel = isMayCancel;
	}

	public PayStatusEvent(Status status, String reason) {
		this.status = status;
		this.reason = reason;
		this.isMayCancel = false;
	}
}
