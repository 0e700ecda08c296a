/*
 * Room entity for a unit of measure, keyed by a non-null id. parentId is a plain column with no
 * foreign key declared, so Room does not check it.
 */
package ru.evvitra.pos.data.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Entity(tableName = UomModel.TABLE_NAME)
public class UomModel {
    public static final String TABLE_NAME = "UOM_MODEL";

    @PrimaryKey
    @NonNull
    private String id;

    private String name;
    private String shortName;
    private String parentId;
    private double count;

}
