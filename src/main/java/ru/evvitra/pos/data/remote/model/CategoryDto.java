/*
 * Holds one category as sent by the server, with parent links, child and nomenclature counts,
 * color, visibility and price list membership.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class CategoryDto {
    /**
     * The server's id lands in extId and its uuid in id, so id here holds the uuid; parent_id and
     * parent_uuid follow the same pattern.
     */
    @SerializedName("id")
    public String extId;

    @SerializedName("uuid")
    public String id;

    public String name;

    public int priority;

    @SerializedName("parent_id")
    public String extParentId;

    @SerializedName("parent_uuid")
    public String parentId;

    @SerializedName("child_categories_count")
    public long childCategoriesCount;

    @SerializedName("nomenclatures_count")
    public long nomenclaturesCount;

    public String color;

    @SerializedName("ext_code")
    public String extCode;

    @SerializedName("hide_on_device")
    public boolean hideOnDevice;

    @SerializedName("price_lists")
    public Set<String> priceLists;
}
