/*
 * Contract for the print queue service: start it with a callback, wake it, clear a stored error to
 * retry, read that error, or route a remote push command to a printer.
 */
package ru.evvitra.pos.service.print;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.service.push.MessageType;

public interface PrintService {
    void start(AppPrintService.PrintCallback printCallback);

    void notifyQueue();

    void processRemoteCommand(MessageType messageType, BasePushMessage message, PrintRemoteCommandCallback printRemoteCommandCallback);

    PrintException getLastPrintException();

    void clearErrorAndTryAgain();
}
