/*
 * Declares what callers can ask of a check processor: start or stop processing with a
 * ProcessContext, attach a KassaService, query readiness and trigger further actions.
 * CheckProcessorState offers two values, BUSY and READY.
 */
package ru.evvitra.pos.service.process;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.ProcessContext;

public interface CheckProcessor {

    void tryCancelCurrentOperation();

    void stopProcessing();

    void startProcessing(ProcessContext pContext);

    void setKassaService(KassaService kassaService);

    ProcessContext getProcessContext();

    boolean isReady();

    void forceSuccess();

    void restartLastReceiptProcessing();

    void repeatPay();

    void revertEgais();

    enum CheckProcessorState {
        BUSY, READY
    }
}
