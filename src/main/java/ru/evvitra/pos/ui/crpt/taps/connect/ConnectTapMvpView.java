/*
 * Declares what the presenter can make the tap-connection screen do. It can show paged product
 * search results, the empty taps and the chosen tap, the product name, the mark, and the expiry
 * date with its picker. It can also hide the form or keyboard and close the screen.
 */
package ru.evvitra.pos.ui.crpt.taps.connect;

import androidx.paging.DataSource;

import java.util.Calendar;
import java.util.List;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.ui.base.MvpView;

public interface ConnectTapMvpView extends MvpView {

    void exit();

    void showProductsList(DataSource.Factory<Integer, NomenclativeItem> factory);
    void showTapsList(List<Tap> taps);
    void showProduct(String name);
    void setFormVisible(boolean visible);
    void hideResults();
    void closeSearch();
    void showSelectedTap(Tap tap);
    void hideSearchKeyboard();
    void showMark(MarkingInfo markingInfo);
    void showDate(Calendar calendar);
    void showDatePicker(Calendar calendar);
}
