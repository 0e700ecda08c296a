/*
 * Price model that only adds its table name constant to the inherited base fields.
 */
package ru.evvitra.pos.data.db.model;

import lombok.ToString;

/**
 * Цена группы номенклатуры
 */
@ToString
public class NomenclativePriceModel extends BaseNomenclativePriceModel {
    public static final String TABLE_NAME = "NOMENCLATIVE_PRICE_MODEL";
}
