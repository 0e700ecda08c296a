package ru.evvitra.pos.data.db.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * Базовый класс для моделей цен на номенклатуру.
 */
@Data @NoArgsConstructor @AllArgsConstructor public class BaseNomenclativePriceModel {
    //id номенклатуры
    private @NonNull String productId;
    //id групы цен
    private @NonNull String priceListId;
    //Это групповой элемент, а не конечная цена
    private boolean isGroupElement;
}
