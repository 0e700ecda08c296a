/*
 * Room entity for a tag, keyed by a non-null id, with Lombok accessors; Room stores the isShowMe
 * boolean as an integer column.
 */
package ru.evvitra.pos.data.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NoArgsConstructor;

@Entity(tableName = TagModel.TABLE_NAME)
@Data
@NoArgsConstructor
public class TagModel {
    public static final String TABLE_NAME = "TAG_MODEL";

    @PrimaryKey
    @NonNull
    private String id;

    private String name;
    private String color;
    private String shortName;
    private boolean isShowMe;
}
