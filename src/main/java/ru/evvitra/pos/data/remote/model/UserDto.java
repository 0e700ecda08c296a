/*
 * Gson model of one user. Plain fields keep their JSON key names, while @SerializedName binds
 * snake_case keys such as kkt_staff_name and accessed_addresses to camelCase fields.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.evvitra.pos.data.remote.model.role.RoleDto;

/**
 * <p>
 * Описание одного пользователя
 */
public class UserDto {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    public String inn;
    public String phone;
    @SerializedName("kkt_staff_name")
    public String kktStaffName;
    public String email;
    public RoleDto role;
    @SerializedName("account_id") public String accountId;
    @SerializedName("avatar_url") public String avatarUrl;
    @SerializedName("kassa_pin") public String kassaPin;
    /**
     * Has no initializer, so it stays null rather than empty when the key is missing from the
     * JSON.
     */
    @SerializedName("accessed_addresses") public List<AddressDto> accessedAddresses;
}
