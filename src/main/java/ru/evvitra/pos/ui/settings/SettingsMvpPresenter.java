/*
 * Settings presenter contract, scoped per fragment, that adds no methods to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface SettingsMvpPresenter <V extends SettingsMvpView> extends MvpPresenter<V> {
}
