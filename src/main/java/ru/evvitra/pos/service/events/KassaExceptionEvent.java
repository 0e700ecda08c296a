/*
 * Carries an error message string to event subscribers.
 */
package ru.evvitra.pos.service.events;

public class KassaExceptionEvent {
    public final String message;

    public KassaExceptionEvent(String message) {
        this.message = message;
    }
}
