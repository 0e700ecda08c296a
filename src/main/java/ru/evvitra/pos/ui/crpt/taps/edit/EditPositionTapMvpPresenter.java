/*
 * Lists the actions the tap-editing screen forwards to its presenter, scoped per fragment, on top
 * of the base presenter contract.
 */
package ru.evvitra.pos.ui.crpt.taps.edit;

import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EditPositionTapMvpPresenter<V extends EditPositionTapMvpView> extends MvpPresenter<V> {
    void onItemClick(Tap item);

    void setPositionId(String positionId);

    void onButtonConnectTapClick();
}
