/*
 * Pairs an EGAIS status of error, success or in-progress with a reason string.
 */
package ru.evvitra.pos.service.events;

public class EgaisStatusEvent {

	public enum Status {
		ERROR,
		SUCCESS,
		PROCESS
	}

	public final Status status;
	public final String reason;

	public EgaisStatusEvent(Status status, String reason) {
		this.status = status;
		this.reason = reason;
	}
}
