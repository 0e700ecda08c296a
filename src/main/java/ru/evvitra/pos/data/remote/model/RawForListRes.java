/*
 * Response returning id-and-amount pairs under "items", the same item type the request uses.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RawForListRes extends DefRes {
    @SerializedName("items")
    public List<IdAmountItemDto> items;
}
