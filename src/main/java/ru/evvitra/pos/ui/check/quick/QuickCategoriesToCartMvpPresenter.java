/*
 * Presenter calls for the category picker: OK passes the selected ids as a set, and cancel passes
 * nothing.
 */
package ru.evvitra.pos.ui.check.quick;

import java.util.Set;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface QuickCategoriesToCartMvpPresenter<V extends QuickCategoriesToCartMvpView> extends MvpPresenter<V> {

    void onButtonOkClick(Set<String> idsList);

    void onButtonCancelClick();

}
