/*
 * Declares what the marking screen sends to its presenter: lifecycle start and stop, button and
 * menu clicks, and the mark code and item id read from the fragment's arguments.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface TobaccoMarkingMvpPresenter<V extends TobaccoMarkingMvpView> extends MvpPresenter<V> {
    void onStart();
    void onStop();

    void onButtonAcceptClick();
    void onButtonCancelClick();
    void onMenuItemClick(int id);
    void setMarkCode(final String markCode);
    void setNomenclativeId(final String nomenclativeId);
}
