package ru.evvitra.devices.print.base;

/**
 * Общий интерфейс строки
 *
 */
public interface PrinterLine {
}
