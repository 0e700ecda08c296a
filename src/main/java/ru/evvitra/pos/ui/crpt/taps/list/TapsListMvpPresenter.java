/*
 * Contract for the taps list presenter: lifecycle hooks, plus one method for each event the
 * fragment forwards (menu item, row click, chosen action, confirmed action, add-taps count and the
 * connect button).
 */
package ru.evvitra.pos.ui.crpt.taps.list;

import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface TapsListMvpPresenter<V extends TapsListMvpView> extends MvpPresenter<V> {
    void onStart();
    void onStop();
    void onMenuItemClick(int itemId);
    void onActionClick(Tap tap, ActionItem actionItem);
    void doTapAction(Tap tap, ActionItem actionItem);
    void onAddTapsDialogOkClick(int tapsCount);
    void onButtonConnectTapClick();
    void onTapClick(Tap t);
}
