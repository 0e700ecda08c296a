// Stand-in for felHR85 UsbSerial (com.github.felHR85:UsbSerial), which is not served: only the members this app calls.
package com.felhr.usbserial;

public interface UsbSerialInterface {
    int DATA_BITS_8 = 8;
    int STOP_BITS_1 = 1;
    int PARITY_NONE = 0;
    int FLOW_CONTROL_OFF = 0;

    /**
     * Receives each chunk of bytes the device sends after read(callback).
     */
    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
