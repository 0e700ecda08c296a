/*
 * A role as received from the server: identifier, name, per-role settings, a string-to-string
 * camera map and the module pages it includes.
 */
package ru.evvitra.pos.data.remote.model.role;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import ru.evvitra.pos.data.remote.model.ModulePageDto;

public class RoleDto {

    @SerializedName("id") public String id;

    @SerializedName("name") public String name;

    @SerializedName("settings") public RoleSettingsDto settings;

    @SerializedName("cameras") public Map<String, String> cameras;

    @SerializedName("module_pages") public List<ModulePageDto> modulePages;
}
