/*
 * Request carrying string items under the JSON key items; the constructor stores the caller's list
 * itself, without copying it.
 */
package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.evvitra.devices.print.titan.api.model.BaseReq;

public class ManualAddToStepReq extends BaseReq {

    @SerializedName("items")
    public final List<String> items;

    public ManualAddToStepReq(List<String> items){
        this.items = items;
    }
}
