/*
 * View contract the help alert presenter uses to close the dialog.
 */
package ru.evvitra.pos.ui.alerts.help;

import ru.evvitra.pos.ui.base.MvpView;

public interface AlertHelpMeMvpView extends MvpView {

    void exit();
}
