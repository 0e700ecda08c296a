/*
 * Sets out the calls the connect-tap form makes to its presenter, scoped to one fragment. They
 * cover the form's clicks and menu items, the start of search, a product pick or removal, and a
 * changed expiry date. Three setters pass in the tap, product id and marking info from the
 * fragment's arguments.
 */
package ru.evvitra.pos.ui.crpt.taps.connect;

import android.widget.EditText;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * One presenter instance per fragment scope.
 */
@PerFragment
public interface ConnectTapMvpPresenter<V extends ConnectTapMvpView> extends MvpPresenter<V> {

    void onButtonCancelClick();

    /**
     * volume is the unparsed field text; disableDoc is the state of the "do not send document"
     * checkbox.
     */
    void onButtonConnectTapClick(String volume, boolean disableDoc);

    void onExpireDateCompleteTextViewClick();

    void onMenuItemClick(int itemId);

    /**
     * Receives the search field itself so its text changes can be observed.
     */
    void initSearchObservable(EditText searchField);

    void onProductItemClick(NomenclativeItem nomenclativeItem);

    /**
     * monthOfYear is zero-based, as delivered by the date picker.
     */
    void onExpireDateUpdate(int year, int monthOfYear, int dayOfMonth);

    /**
     * Called with the tap from the arguments and again whenever a tap is picked from the dropdown.
     */
    void setTap(Tap tap);

    void removeProductClick();

    void setMarkingInfo(MarkingInfo markingInfo);

    void setProductId(String productId);
}
