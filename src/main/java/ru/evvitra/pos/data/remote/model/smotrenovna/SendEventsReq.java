/*
 * Request body of raw JSON events; the no-argument constructor leaves events null, and the other
 * stores the given list as-is.
 */
package ru.evvitra.pos.data.remote.model.smotrenovna;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendEventsReq {

    @SerializedName("events")
    public List<JsonElement> events;

    public SendEventsReq() {
    }

    public SendEventsReq(List<JsonElement> events) {
        this.events = events;
    }
}
