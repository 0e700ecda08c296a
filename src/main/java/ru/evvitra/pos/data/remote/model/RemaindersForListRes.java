/*
 * Remainders response with id-and-amount pairs under "items".
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemaindersForListRes extends DefRes {
    @SerializedName("items")
    public List<IdAmountItemDto> items;
}
