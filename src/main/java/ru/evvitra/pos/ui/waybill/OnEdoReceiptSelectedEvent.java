/*
 * Event carrying one selected EDO receipt in a public field set by its constructor.
 */
package ru.evvitra.pos.ui.waybill;

import ru.evvitra.pos.data.remote.model.GetEdoDocsRes;

public class OnEdoReceiptSelectedEvent {
    public GetEdoDocsRes.EdoDocReceipt receipt;

    public OnEdoReceiptSelectedEvent(GetEdoDocsRes.EdoDocReceipt receipt) {
        this.receipt = receipt;
    }
}
