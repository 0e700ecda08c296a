/*
 * Event row tied to one order by orderId, holding a numeric date and raw data text.
 */
package ru.evvitra.pos.data.db.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * Ивент связанный с конкретный заказом
 */
@EqualsAndHashCode
@ToString
@Getter
@Setter
@NoArgsConstructor
public class OrderEventModel {

    public static final String TABLE_NAME = "ORDER_EVENT_MODEL";

    @NonNull
    private String id;
    private String orderId;
    private long date;

    private String rawData;

    /**
     * Unlike the Lombok setter, this handwritten constructor does not reject a null id.
     */
    public OrderEventModel(String id) {
        this.id = id;
    }
}
