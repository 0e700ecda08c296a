/*
 * Settings view contract that declares nothing beyond what MvpView declares.
 */
package ru.evvitra.pos.ui.settings;

import ru.evvitra.pos.ui.base.MvpView;

public interface SettingsMvpView extends MvpView {
}
