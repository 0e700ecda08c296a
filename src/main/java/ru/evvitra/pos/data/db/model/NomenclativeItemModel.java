package ru.evvitra.pos.data.db.model;

import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Группа номенклатуры представленная как дочерняя свойств общей номенклатуры
 */
@ToString
@NoArgsConstructor
public class NomenclativeItemModel extends BaseNomenclativeItemModel {

    public static final String TABLE_NAME = "PRODUCT_GROUP_MODEL";

    public NomenclativeItemModel(String id) {
        super(id);
    }
}
