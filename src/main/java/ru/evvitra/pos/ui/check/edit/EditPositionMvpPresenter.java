/*
 * Presenter contract for the position edit sheet, scoped per fragment. The fragment feeds it
 * arguments, lifecycle events and clicks, and it drives the view.
 */
package ru.evvitra.pos.ui.check.edit;

import java.util.Set;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EditPositionMvpPresenter<V extends EditPositionMvpView> extends MvpPresenter<V> {

    void onMenuItemClick(int menuItemId);

    void onButtonCancelClick();

    void onButtonAcceptClick();

    /**
     * The id may be null when the fragment got no argument for it.
     */
    void setPositionId(String positionId);

    void setAllowedCombinations(Set<Set<String>> allowedCombinations);

    void onStart();

    void onStop();
}
