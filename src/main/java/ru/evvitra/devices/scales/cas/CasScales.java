/*
 * Scales implementation that runs one reader thread per init call, choosing the thread class from
 * settings.protocolType. init closes any running thread first, so a second call replaces the old
 * reader. close interrupts the thread and forgets it, and does nothing when no thread runs.
 */
package ru.evvitra.devices.scales.cas;

import android.content.Context;

import ru.evvitra.devices.scales.Scales;

public class CasScales implements Scales {
    private Context context;
    private CasScalesSettings settings;
    private Thread thread;

    public CasScales(Context context, CasScalesSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void close() {
        if (thread == null) {
            return;
        }
        thread.interrupt();

        thread = null;
    }

    @Override
    public void init(Scales.OnScaleValueCallback callback) {
        close();

        // CAS_M_PASSIVE and CAS_M_STABILIZATION get readers that the device pushes data to;
        // CAS_M_PC and any other value get the polling CasThread.
        switch (settings.protocolType) {
            case CAS_M_PASSIVE:
                thread = new CasMPassiveThread(context, callback, settings);
                break;
            case CAS_M_STABILIZATION:
                thread = new CasStThread(context, callback, settings);
                break;
            default:
                thread = new CasThread(context, callback, settings);
                break;
        }
        thread.start();
    }
}
