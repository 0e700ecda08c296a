/*
 * Request to create a document. The constructor sets type, productDocument and signature, and
 * document_format starts as MANUAL.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi;

import com.google.gson.annotations.SerializedName;

public class CreateDocumentReq {

    public CreateDocumentReq(String type, String productDocument, String signature) {
        this.type = type;
        this.productDocument = productDocument;
        this.signature = signature;
    }

    public String type;
    /**
     * Set at declaration, so every instance sends MANUAL unless the field is reassigned before
     * serialization.
     */
    @SerializedName("document_format") public String documentFormat = "MANUAL";
    @SerializedName("product_document") public String productDocument;
    public String signature;
}
