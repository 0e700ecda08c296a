/*
 * View contract for the EGAIS status screen's three display states.
 */
package ru.evvitra.pos.ui.marking.state;

import ru.evvitra.pos.ui.base.MvpView;

public interface EgaisStatusMvpView extends MvpView {

    void exit();

    void process();

    void showErrorStatus(String reason);
}
