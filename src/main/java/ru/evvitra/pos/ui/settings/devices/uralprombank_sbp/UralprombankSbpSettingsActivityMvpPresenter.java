/*
 * Presenter contract for this settings screen; it adds nothing to MvpPresenter beyond tying it to
 * its view type.
 */
package ru.evvitra.pos.ui.settings.devices.uralprombank_sbp;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface UralprombankSbpSettingsActivityMvpPresenter<V extends UralprombankSbpSettingsActivityMvpView> extends MvpPresenter<V> {

}
