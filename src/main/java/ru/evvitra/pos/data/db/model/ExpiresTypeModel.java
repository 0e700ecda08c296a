/*
 * Lombok data holder for a storage-term type with a name, description and integer priority; setId
 * rejects null, while a new instance starts with a null id.
 */
package ru.evvitra.pos.data.db.model;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * Тип срока хранения товара.
 */
@Data
@NoArgsConstructor
public class ExpiresTypeModel {

    public static final String TABLE_NAME = "EXPIRES_TYPE_MODEL";
    private @NonNull String id;
    private String name;
    private String description;
    private int priority;
}
