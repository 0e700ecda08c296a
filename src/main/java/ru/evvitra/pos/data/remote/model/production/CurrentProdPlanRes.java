/*
 * Holds the current production plan's id together with its last-update and start times, read from
 * the keys plan_id, last_updated and start_time.
 */
package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.evvitra.devices.print.titan.api.model.BaseReq;

public class CurrentProdPlanRes extends BaseReq {

    @SerializedName("plan_id")
    public String planId;

    @SerializedName("last_updated")
    public Date lastUpdated;

    @SerializedName("start_time")
    public Date startTime;

}
