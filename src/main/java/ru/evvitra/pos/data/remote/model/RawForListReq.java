/*
 * Request body that sends id-and-amount pairs under the "nomenclature_ids" key.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RawForListReq {

    @SerializedName("nomenclature_ids")
    public List<IdAmountItemDto> nomenclatureIds;

}
