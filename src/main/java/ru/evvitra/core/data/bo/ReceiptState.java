/*
 * Stages of receipt processing, ending in SUCCESS or ERROR.
 */
package ru.evvitra.core.data.bo;

public enum ReceiptState {
    PAYING, PRINTING, SENDING, SUCCESS, ERROR
}
