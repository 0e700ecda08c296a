/*
 * Request body holding order events as raw Gson trees under "events", so each event keeps whatever
 * JSON shape it was built with.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendOrderEventsReq {

    @SerializedName("events")
    public List<JsonElement> events;

    public SendOrderEventsReq() {
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in the
     * request.
     */
    public SendOrderEventsReq(List<JsonElement> events) {
        this.events = events;
    }
}
