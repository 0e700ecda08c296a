/*
 * Receives the outcome of Printer.processRemoteCommand: success with the request and command ids,
 * or an error.
 */
package ru.evvitra.devices.print;

import ru.evvitra.devices.exceptions.PrintException;

public interface PrintRemoteCommandCallback {
    void onSuccess(String requestId, String commandId);
    void onError(String requestId, PrintException e);
}
