/*
 * Suggestion query request: the constructor sets query, and count is 10 unless it is changed
 * before sending.
 */
package ru.evvitra.pos.data.remote.model.dadata;

import com.google.gson.annotations.SerializedName;

public class SuggestPartyReq {

    public SuggestPartyReq(String query) {
        this.query = query;
    }

    @SerializedName("query")
    public String query;
    public int count = 10;
}
