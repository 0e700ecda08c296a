/*
 * Checked print-failure exception tagged with a PrintExceptionType. The device, receipt, isTcp and
 * needRestartDriver fields are public and are left for the thrower to fill in, and isFatal depends
 * on the type alone.
 */
package ru.evvitra.devices.exceptions;

/**
 * Ошибка при печати чека
 */
public class PrintException extends Exception {

    public final PrintExceptionType type;
    public String deviceId;
    public String receiptId;
    public String receiptNumber;
    public String receiptDocTypeTitle;
    public boolean isTcp = true;
    public boolean needRestartDriver = false;

    public PrintException(PrintExceptionType type, String error) {
        super(error);
        this.type = type;
    }

    public PrintException(PrintExceptionType type, Throwable ex) {
        super(ex);
        this.type = type;
    }

    public PrintException(PrintExceptionType type, String error, boolean needRestartDriver) {
        this(type, error);
        this.needRestartDriver = needRestartDriver;
    }

    /**
     * Исходя из типа ошибки определяет, можно ли продолжать работу
     * @return TRUE фискальник сломан, работа невозможна
     */
    public boolean isFatal() {
        // A null type makes this switch throw NullPointerException.
        switch (type) {
            case ERROR_CONNECTION:
            case ERROR_NO_PAPER:
                return false;
        }
        // Every other type, including ETC, counts as fatal.
        return true;
    }
}
