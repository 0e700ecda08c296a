/*
 * Describes an address received from the server, whose identity rests solely on its id so it can
 * be compared and kept in hash-based collections.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.evvitra.core.data.bo.enums.OrdersSystemType;

public class AddressDto implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("fias_id")
    public String fiasId;
    @SerializedName("type_of_orders_system")
    public OrdersSystemType ordersSystemType;

    @SerializedName("receipt_header")
    public String headerOverride;

    /**
     * Fields without a serialized key, like name, address and timezone, are matched by their own
     * field names.
     */
    public String name;

    public String address;

    public int timezone;

    /**
     * Two addresses are equal when their ids match, including when both ids are null; every other
     * field is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddressDto addressDto = (AddressDto) o;

        return id != null ? id.equals(addressDto.id) : addressDto.id == null;

    }

    /**
     * Matches equals by hashing only the id, giving 0 for a null id.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
