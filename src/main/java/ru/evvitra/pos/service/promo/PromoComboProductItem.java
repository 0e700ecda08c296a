/*
 * One product line of a combo promo, pairing the promotion nomenclature entry and the catalogue
 * item with an actual count and a required count.
 */
package ru.evvitra.pos.service.promo;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.promo.property.PromotionNomenclatureDto;

public class PromoComboProductItem {
    public PromotionNomenclatureDto promotionNom;
    public NomenclativeItem nomenclativeItem;
    public double count;
    public double requiredCount;

    public PromoComboProductItem(final PromotionNomenclatureDto promotionNom, final NomenclativeItem nomenclativeItem, final double count, final double requiredCount) {
        this.promotionNom = promotionNom;
        this.nomenclativeItem = nomenclativeItem;
        this.count = count;
        this.requiredCount = requiredCount;
    }

    /**
     * Leaves both references null and both counts at 0.0. The public fields must be set
     * afterwards.
     */
    public PromoComboProductItem() {

    }
}
