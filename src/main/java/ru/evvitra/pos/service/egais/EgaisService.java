/*
 * Declares what a caller uses to hand receipts to EGAIS processing, sign content, list devices and
 * report a tap connection. Outcomes of process() come back through the Callback registered with
 * setCallback, which also receives incoming documents.
 */
package ru.evvitra.pos.service.egais;

import java.util.Date;
import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.egais.contract.EgaisIncomingDocument;

public interface EgaisService {

    boolean isServiceAvailable();

    boolean isEcpAvailable();

    void setCallback(Callback callback);

    void process(Receipt receipt, boolean isReject);

    /**
     * Signing failures surface as Pkcs11CallerException, which callers must handle.
     */
    byte[] sign(byte[] content, boolean removeCmsDetails) throws Pkcs11CallerException;

    List<Device> getDeviceList();

    void sendConnectTap(String shiftId, Date startDate, NomenclativeItem nomenclatureItem, double quantity) throws KassaException;

    interface Callback {
        void onIncomingDocument(EgaisIncomingDocument egaisIncomingDocument);

        void onError(Receipt receipt, boolean isLast, Exception exception);

        void onSuccess(Receipt receipt, boolean isLast);
    }

}
