/*
 * View contract for this screen; declares nothing beyond MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.printer;

import ru.evvitra.pos.ui.base.MvpView;

public interface ObnolorPrintSettingsActivityMvpView extends MvpView {
  }
