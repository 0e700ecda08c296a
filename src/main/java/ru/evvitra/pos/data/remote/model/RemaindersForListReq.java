/*
 * Request body that lists plain string ids under "nomenclature_ids".
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemaindersForListReq {

    @SerializedName("nomenclature_ids")
    public List<String> nomenclatureIds;

}
