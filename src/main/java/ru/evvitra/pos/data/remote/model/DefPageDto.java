/*
 * Holds the paging fields shared by paged results such as the category and expiry-type pages.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class DefPageDto {
    @SerializedName("per_page")
    public long perPage;

    /**
     * The JSON key from is read into offset.
     */
    @SerializedName("from")
    public long offset;

    @SerializedName("next_page_url")
    public String nextPageUrl;

    @SerializedName("current_page")
    public long currentPage;

    public long total;
}
