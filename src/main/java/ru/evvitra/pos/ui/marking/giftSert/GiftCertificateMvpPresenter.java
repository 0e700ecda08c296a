/*
 * Calls the fragment makes into its presenter: start and stop hooks, setNomenclativeId before
 * attaching, and user actions such as accept, cancel, number edits and menu clicks.
 */
package ru.evvitra.pos.ui.marking.giftSert;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface GiftCertificateMvpPresenter<V extends GiftCertificateMvpView> extends MvpPresenter<V> {
    void onStart();

    void onStop();

    void setNomenclativeId(String nomenclativeId);

    void onAcceptClick(String number);

    void onButtonCancelClick();

    void onNumberChanged();

    void onMenuItemClick(int itemId);
}
