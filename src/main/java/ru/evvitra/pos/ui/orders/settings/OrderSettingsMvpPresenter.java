/*
 * Presenter contract for the order settings sheet: the view reports OK with the assembly flag and
 * the checked category ids, or reports Cancel.
 */
package ru.evvitra.pos.ui.orders.settings;

import java.util.Set;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface OrderSettingsMvpPresenter<V extends OrderSettingsMvpView> extends MvpPresenter<V> {
    void onButtonOkClick(boolean isAssembly,
                         Set<String> checkedIds);

    void onButtonCancelClick();
}
