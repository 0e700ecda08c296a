/*
 * Mutable record for one row of the TAP_MODEL table: a numbered tap tied to a product, with
 * connect and expiration times, volume, volume spent and a mark. Lombok generates accessors,
 * toString and field-wise equals/hashCode.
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
public class TapModel {
    public static final String TABLE_NAME = "TAP_MODEL";

    @Setter
    @Getter
    @NonNull
    private String id;
    /**
     * Boxed Long, unlike the primitive fields, so the number can be null.
     */
    @Setter
    @Getter
    private Long number;
    @Setter
    @Getter
    private String productId;
    @Setter
    @Getter
    private String productName;
    @Setter
    @Getter
    private long connectDate;
    @Setter
    @Getter
    private long expirationDate;
    @Setter
    @Getter
    private double volume;
    @Setter
    @Getter
    private double volumeSpent;
    @Setter
    @Getter
    private String mark;
}
