/*
 * Room entity that stores the inherited price fields in a table of its own, keyed by price type id
 * and product id together.
 */
package ru.evvitra.pos.data.db.model;

import androidx.room.Entity;

import lombok.ToString;

@Entity(tableName = TempNomenclativePriceModel.TABLE_NAME, primaryKeys = { "priceTypeId", "productId" })
@ToString
public class TempNomenclativePriceModel extends BaseNomenclativePriceModel {
    public static final String TABLE_NAME = "TEMP_NOMENCLATIVE_PRICE_MODEL";

}
