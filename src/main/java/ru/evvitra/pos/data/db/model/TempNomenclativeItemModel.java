/*
 * Room entity that stores the fields inherited from BaseNomenclativeItemModel in a table of its
 * own.
 */
package ru.evvitra.pos.data.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import lombok.ToString;

@Entity(tableName = TempNomenclativeItemModel.TABLE_NAME)
@ToString
public class TempNomenclativeItemModel extends BaseNomenclativeItemModel {
    public static final String TABLE_NAME = "PRODUCT_GROUP_MODEL_TEMP";

    public TempNomenclativeItemModel(@NonNull String id) {
        super(id);
    }
    public TempNomenclativeItemModel() {}

}
