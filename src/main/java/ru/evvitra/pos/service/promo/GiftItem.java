/*
 * A gift granted by a promotion, made of the promotion id, a title and a target action, optionally
 * linked to a catalogue item and its promotion nomenclature entry.
 */
package ru.evvitra.pos.service.promo;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.promo.property.PromotionNomenclatureDto;
import ru.evvitra.core.data.bo.promo.property.TargetActionType;

public class GiftItem {
    /**
     * id записи <b>promotion</b>
     */
    public String id;
    public NomenclativeItem nomenclativeItem;
    public PromotionNomenclatureDto promotionNom;
    /**
     * Название подарка
     */
    public String title;
    public TargetActionType targetAction;

    /**
     * Builds a gift with no product link: nomenclativeItem and promotionNom are both null, so
     * readers must handle gifts carrying only id, title and action.
     */
    public static GiftItem createSimple(final String promoId, final TargetActionType targetAction, final String name) {
        final GiftItem gift = new GiftItem();
        gift.id = promoId;
        gift.title = name;
        gift.nomenclativeItem = null;
        gift.promotionNom = null;
        gift.targetAction = targetAction;
        return gift;
    }
}
