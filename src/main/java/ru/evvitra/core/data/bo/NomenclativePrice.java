/*
 * Pairs a product id with a price list id, plus a group element flag.
 */
package ru.evvitra.core.data.bo;

import lombok.Data;

@Data
public class NomenclativePrice {
    public String productId;
    public String priceListId;
    public boolean isGroupElement;
}
