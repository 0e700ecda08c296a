/*
 * Room entity for a store, keyed by a non-null id, with Lombok accessors and the no-argument
 * constructor Room needs.
 */
package ru.evvitra.pos.data.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NoArgsConstructor;

@Entity(tableName = StoreModel.TABLE_NAME)
@Data
@NoArgsConstructor
public class StoreModel {
    public static final String TABLE_NAME = "STORE_MODEL";

    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String address;
}
