/*
 * Adapts the scales to the Scales interface by running one polling thread at a time, which
 * delivers weights to the callback. init stops any previous thread through close, then starts a
 * USB thread when settings are null or select USB, and a UDP thread otherwise.
 */
package ru.evvitra.devices.scales.obnolor;

import android.content.Context;

import ru.evvitra.devices.scales.Scales;

/**
 * Весы ШТРИХ-M
 */
public class Pos2Scales implements Scales {

    private Context context;
    private ObnolorScalesSettings settings;
    private Thread thread;

    public Pos2Scales(Context context, ObnolorScalesSettings settings) {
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
    public void init(OnScaleValueCallback onScaleValueCallback) {
        close();

        if (settings == null || settings.connectionType == ObnolorScalesConnectionType.USB) {
            thread = new Pos2UsbThread(context, onScaleValueCallback);
        } else {
            thread = new Pos2UdpThread(context, onScaleValueCallback, settings);
        }
        thread.start();

    }
}
