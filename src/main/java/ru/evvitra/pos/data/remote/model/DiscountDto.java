/*
 * Describes a discount: its amount, when and where it applies, which roles may use it, the minimum
 * receipt sum and the products or categories it covers.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

import ru.evvitra.pos.data.remote.model.role.RoleDto;

public class DiscountDto {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("amount")
    public double amount;

    /**
     * The all_times, all_addresses and all_roles flags mark the discount as unrestricted by time,
     * address or role.
     */
    @SerializedName("all_times")
    public boolean allTimes;

    @SerializedName("time_from")
    public String timeFrom;

    @SerializedName("time_to")
    public String timeTo;

    @SerializedName("all_addresses")
    public boolean allAddresses;

    @SerializedName("all_roles")
    public boolean allRoles;

    @SerializedName("min_receipt_sum")
    public double minReceiptSum;

    @SerializedName("is_auto")
    public boolean isAuto;

    @SerializedName("nomenclatures")
    public Set<String> nomenclatures;

    @SerializedName("day_of_week")
    public List<Integer> dayOfWeek;

    /**
     * categories and roles have no serialized key, so they match their field names.
     */
    public List<CategoryDto> categories;

    public List<RoleDto> roles;
}
