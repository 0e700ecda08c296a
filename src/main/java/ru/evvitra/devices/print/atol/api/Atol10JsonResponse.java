/*
 * Holds the result of a fiscal operation: fiscal counters, total, shift number and two identifier
 * strings, plus a warnings block that may be absent.
 */
package ru.evvitra.devices.print.atol.api;

public class Atol10JsonResponse {
    public FiscalParams fiscalParams;
    public Warnings warnings;

    /**
     * True only when a warnings block is present and flags the document as not printed; a missing
     * block counts as printed.
     */
    public boolean checkNotPrinter() {
        return warnings != null && warnings.notPrinted;
    }

    /**
     * Builds a response carrying just the document number; warnings stay null, so checkNotPrinter
     * returns false, and the other counters stay zero.
     */
    public static Atol10JsonResponse createSimple(long fiscalDocumentNumber) {
        Atol10JsonResponse res = new Atol10JsonResponse();
        res.fiscalParams = new FiscalParams();
        res.fiscalParams.fiscalDocumentNumber = fiscalDocumentNumber;
        return res;
    }

    public static class FiscalParams {
        public long fiscalReceiptNumber;
        public long fiscalDocumentNumber;
        public double total;
        public long shiftNumber;

        public String fnNumber;
        public String fnsUrl;
    }

    public static class Warnings {
        // Признак непечатанного документа
        public boolean notPrinted;
    }
}
