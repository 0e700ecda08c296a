/*
 * Lombok data holder for a device record, with settings kept as a JSON string; setId rejects null,
 * while a new instance starts with a null id.
 */
package ru.evvitra.pos.data.db.model;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * Модель устройства
 */
@Data
@NoArgsConstructor
public class DeviceModel {

    public static final String TABLE_NAME = "DEVICE_MODEL";
    private @NonNull String id;
    private String name;
    private String type;
    /**
     * A new instance is disabled, not the default and fiscal until the setters change these
     * initial values.
     */
    private boolean isEnabled = false;
    private boolean isDefault = false;
    //Настройки устройства в виде JSON
    private String settingsJson;
    private boolean isFiscal = true;
    private String desc;
    private String deviceDriverInfo;
}
