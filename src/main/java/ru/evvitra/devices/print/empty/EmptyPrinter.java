/*
 * A Printer that produces no output. print only logs the receipt at debug level and returns a new
 * PrintResult. Every remote command is rejected through the callback's onError with a
 * PrintException of type ETC. close does nothing, getName reports "EMPTY" and isTcp reports false.
 */
package ru.evvitra.devices.print.empty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintSettings;
import ru.evvitra.devices.print.Printer;

import timber.log.Timber;

public class EmptyPrinter extends Printer {

    public EmptyPrinter(@NonNull Device targetDevice,
                        @NonNull PrintSettings printSettings) {
        super(targetDevice, printSettings);
    }

    @NonNull
    @Override
    public PrintResult print(@NonNull Receipt receipt) throws PrintException {
        Timber.d("" + receipt);
        return new PrintResult();
    }

    @Override
    public void processRemoteCommand(@NonNull String deviceId,
                                     @NonNull String cmd,
                                     @Nullable String jsonData,
                                     @NonNull PrintRemoteCommandCallback callback) {

        // The rejection goes to the callback instead of being thrown, so a caller waiting on the
        // callback still gets a reply for every command.
        callback.onError(deviceId, new PrintException(PrintExceptionType.ETC, "Не поддерживается"));
    }

    @Override
    public void close() {
    }

    @NonNull
    @Override
    public String getName() {
        return "EMPTY";
    }

    @Override
    public boolean isTcp() {
        return false;
    }
}
