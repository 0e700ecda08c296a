/*
 * Reports nomenclature sync progress as success, syncing or error, together with a reason string.
 */
package ru.evvitra.pos.service.events;

public class NomenclatureUpdatedEvent {

	public enum State {
		SUCCESS,
		SYNCING,
		ERROR
	}

	public final State state;
	public final String reason;

	public NomenclatureUpdatedEvent(State state, String reason) {
		this.state = state;
		this.reason = reason;
	}
}
