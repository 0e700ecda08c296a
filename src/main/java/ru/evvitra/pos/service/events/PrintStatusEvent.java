/*
 * Reports a print outcome as success, error or empty.
 */
package ru.evvitra.pos.service.events;

public class PrintStatusEvent {

	public enum Status {
		SUCCESS,
		ERROR,
		EMPTY
	}

	public final Status status;

	public PrintStatusEvent(Status status) {
		this.status = status;
	}
}
