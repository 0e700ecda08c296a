package ru.evvitra.core.exceptions;

/**
 * Общее исключение с возможной ошибкой на стороне кассы
 */
public class KassaException extends Exception {

    public KassaException() {
        super();
    }

    public KassaException(String msg) {
        super(msg);
    }

    /**
     * Wraps a lower-level failure so it stays attached as the cause, with no message of its own.
     */
    public KassaException(final Throwable t) {
        super(t);
    }
}
