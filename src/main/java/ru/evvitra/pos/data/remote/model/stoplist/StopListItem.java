/*
 * One stop-list entry: its id, the nomenclature id and summary, and the till_at_localtime value
 * kept as an unparsed string.
 */
package ru.evvitra.pos.data.remote.model.stoplist;

import com.google.gson.annotations.SerializedName;

import ru.evvitra.pos.data.remote.model.NomenclatureDtoShort;

public class StopListItem {
    @SerializedName("nomenclature_id")
    public String nomenclatureId;

    public NomenclatureDtoShort nomenclature;

    @SerializedName("till_at_localtime")
    public String tillAt;

    public String id;
}
