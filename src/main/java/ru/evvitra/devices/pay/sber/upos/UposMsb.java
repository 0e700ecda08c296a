/*
 * Command-line entry point: parses args into Parameters built on default SberSettings, runs one
 * UposCommandProcess with null for its last two arguments, and logs the result or any exception.
 */
package ru.evvitra.devices.pay.sber.upos;

import ru.evvitra.devices.pay.sber.SberSettings;

import timber.log.Timber;

public class UposMsb {
    public static void main(String[] args) {
        try {
            Parameters parameters = new Parameters(new SberSettings());
            parameters.parseParams(args);
            UposCommandProcess uposCommandProcess = new UposCommandProcess(parameters, null, null);
            Timber.d("runCommand() result: " + uposCommandProcess.runCommand());
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
