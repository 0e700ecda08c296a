/*
 * View contract the presenter drives: each set method takes the choice list plus the current
 * value, null when nothing matches, and exitWithResult closes the screen.
 */
package ru.evvitra.pos.ui.transfers.filter;

import java.util.List;

import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.pos.ui.base.MvpView;
import ru.evvitra.pos.ui.base.NomenclativeItemToString;

public interface TransfersReportFiltersMvpView extends MvpView {
    void initGoodsTypes(NomenclativeType[] goodsTypes, NomenclativeType goodsType);

    void setAddresses(List<StoreToString> addresses, StoreToString currentStore);

    void setCategories(List<NomenclativeItemToString> items, NomenclativeItemToString currentItem);

    void setName(String name);

    void setTags(List<Tag> tags, Tag tag);

    void setSoldOutOnly(boolean soldOutOnly);

    /**
     * A null filter signals reset.
     */
    void exitWithResult(TransfersFilter transfersFilter);
}
