package ru.evvitra.devices.print.atol.api;

// Получение фискального документа из архива ФН по его номеру
public class GetFnDocumentReq {
    public final DocTypes type = DocTypes.getFnDocument;
    /**
     * Number of the document to fetch; both fields are final and set once.
     */
    public final long fiscalDocumentNumber;

    public GetFnDocumentReq(long fiscalDocumentNumber) {
        this.fiscalDocumentNumber = fiscalDocumentNumber;
    }
}
