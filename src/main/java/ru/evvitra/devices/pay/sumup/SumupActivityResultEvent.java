package ru.evvitra.devices.pay.sumup;

import android.content.Intent;

/**
 * Result of a SumUp SDK screen, posted on EventBus by SumupOperationActivity.
 */
public class SumupActivityResultEvent {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public SumupActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
