/*
 * Records the last error that the fiscal core reports through this callback and turns it into a
 * PrintException when check() is called after a core call. HandleException only stores the values,
 * and each report overwrites the previous one. check() maps the codes to a PrintExceptionType,
 * resets them and throws.
 */
package ru.evvitra.devices.print.multisoft;

import com.multisoft.drivers.fiscalcore.IExceptionCallback;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;

public class ExceptionCallback extends IExceptionCallback.Stub {
    private String msg;
    /**
     * Sentinel for "no error recorded"; check() throws only when err differs from it.
     */
    private final int Uninitialized = 0xFF;
    private int err = Uninitialized;
    private int exterr = Uninitialized;

    @Override
    public void HandleException(int Error, String ErrorText, int ExtendedError, String ExtendedErrorText) {
        msg       = ErrorText;
        err    = Error;
        exterr = ExtendedError;
    }

    public void check() throws PrintException {
        if (err != Uninitialized) {
            PrintExceptionType type = PrintExceptionType.ETC;
            // Both codes equal to 3 map to shift expired, and an error code of 5 maps to no paper
            // whatever the extended code is; every other code becomes ETC.
            if (err == 3 && exterr == 3) {
                type = PrintExceptionType.ERROR_SHIFT_EXPIRED;
            } else if (err == 5) {
                type = PrintExceptionType.ERROR_NO_PAPER; // ErrorNoPaper
            }

            // The codes are reset before throwing so that the next check() does not raise the same
            // error again.
            err = Uninitialized;
            exterr = Uninitialized;

            throw new PrintException(type, msg);
        }
    }
}
