/*
 * Document status response that adds to BaseRes's error fields the document's type, a Status
 * value, an error list, sender and receiver, numbers and product groups. Dates are kept as raw
 * strings.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi;

import java.util.List;

public class StatusDocumentRes extends BaseRes {

    public String type;
    public Status status;
    public List<String> errors;
    public String receivedAt;
    public boolean input;
    public String senderInn;
    public String senderName;
    public String receiverInn;
    public String receiverName;
    public String number;
    public String docDate;
    public String invoiceNumber;
    public String relatedDocId;
    public List<Integer> productGroupId;
    public List<String> productGroup;

    /**
     * Gson's default enum handling matches these names exactly, and a status string it does not
     * know leaves status null.
     */
    public enum Status {
        IN_PROGRESS,
        CHECKED_OK,
        CHECKED_NOT_OK,
        PROCESSING_ERROR,
        ACCEPTED,
        CANCELLED,
        WAIT_ACCEPTANCE,
        PARSE_ERROR,
        WAIT_PARTICIPANT_REGISTRATION,
        WAIT_FOR_CONTINUATION
    }
}
