/*
 * View contract for the slip sheet: dismissing itself and showing slip text.
 */
package ru.evvitra.pos.ui.journal.slip;

import ru.evvitra.pos.ui.base.MvpView;

public interface BankSlipMvpView extends MvpView {
    void exit();

    void showSLip(String slip);
}
