/*
 * Request holding one final docId, set by the constructor and sent under the key docId.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi;

import com.google.gson.annotations.SerializedName;

public class StatusDocumentReq {

    public StatusDocumentReq(String docId) {
        this.docId = docId;
    }

    @SerializedName("docId") public final String docId;
}
