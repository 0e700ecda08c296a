package ru.evvitra.pos.ui.usb;

import android.app.Activity;
import android.os.Bundle;

/**
 * Target of the system's USB-attached intent: being chosen for it gives the app access to the
 * device. The device itself is picked up by the USB devices service, so this closes at once.
 */
public class UsbReceiverActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
