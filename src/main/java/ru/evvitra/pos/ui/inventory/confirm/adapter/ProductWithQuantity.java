/*
 * Product row of id, title and quantity; Lombok bases equals and hashCode on all three.
 */
package ru.evvitra.pos.ui.inventory.confirm.adapter;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ProductWithQuantity {
    private final String productId;
    private final String title;
    private final BigDecimal quantity;

}
