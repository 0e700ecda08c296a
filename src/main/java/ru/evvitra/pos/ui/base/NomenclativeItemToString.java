package ru.evvitra.pos.ui.base;

import androidx.annotation.NonNull;

import ru.evvitra.core.data.bo.NomenclativeItem;

/**
 * Wraps an item for list adapters that show toString(): the text is the item's name.
 */
public class NomenclativeItemToString {

    public final NomenclativeItem nomenclativeItem;

    public NomenclativeItemToString(NomenclativeItem nomenclativeItem) {
        this.nomenclativeItem = nomenclativeItem;
    }

    @NonNull
    @Override
    public String toString() {
        return nomenclativeItem.name != null ? nomenclativeItem.name : "";
    }
}
