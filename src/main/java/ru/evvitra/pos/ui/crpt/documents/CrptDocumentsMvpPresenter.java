/*
 * Declares the actions the documents screen forwards to its presenter: menu clicks, row clicks and
 * the start and stop of the screen.
 */
package ru.evvitra.pos.ui.crpt.documents;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface CrptDocumentsMvpPresenter<V extends CrptDocumentsMvpView> extends MvpPresenter<V> {
    void onMenuItemClick(int itemId);

    /**
     * Pairs with onStart; the fragment calls these from its own onStart and onStop, so
     * implementations can hold resources only while the screen is visible.
     */
    void onStop();

    void onStart();

    void onCrptDocumentClick(CrptDocument crptDocument);
}
