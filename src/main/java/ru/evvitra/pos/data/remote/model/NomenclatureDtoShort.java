/*
 * Smaller nomenclature shape with ids, name and unit of measure, embedded in report rows such as
 * RequestsReportItem and TransfersItem.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Краткое представление номенклатуры
 */

public class NomenclatureDtoShort {
    @SerializedName("uuid")
    public String id;

    @SerializedName("id")
    public String extId;
    public String name;

    public UomDto uom;
}
