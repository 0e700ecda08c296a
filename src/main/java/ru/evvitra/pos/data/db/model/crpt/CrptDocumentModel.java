/*
 * Mutable record for one row of the CRPT_DOCUMENT_MODEL table, holding a document's ids, linked
 * shift, group and product, create and accept times, state, body and error body. Lombok generates
 * the accessors, toString, and equals/hashCode over every instance field.
 */
package ru.evvitra.pos.data.db.model.crpt;

import static lombok.AccessLevel.PRIVATE;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@ToString
@EqualsAndHashCode
@FieldDefaults(level = PRIVATE)
public class CrptDocumentModel {
    public static final String TABLE_NAME = "CRPT_DOCUMENT_MODEL";

    @Setter
    @Getter
    @NonNull
    private String id;
    @Setter
    @Getter
    private String externalId;
    @Setter
    @Getter
    private String shiftId;
    @Setter
    @Getter
    private String type;
    @Setter
    @Getter
    private String crptGroupId;
    @Setter
    @Getter
    private String productId;
    @Setter
    @Getter
    private String productName;
    @Setter
    @Getter
    private long createDate;
    @Setter
    @Getter
    private long acceptDate;
    @Setter
    @Getter
    private String state;
    @Setter
    @Getter
    private String errorBody;
    @Setter
    @Getter
    private String body;
}
