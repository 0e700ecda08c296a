/*
 * Presenter contract for the help screen, with one callback per user action that the fragment
 * forwards. Dialog confirmations get their own OK methods, so the prompt stays in the view and the
 * action in the presenter. Scoped per fragment.
 */
package ru.evvitra.pos.ui.help;

import java.io.File;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface HelpMvpPresenter<V extends HelpMvpView> extends MvpPresenter<V> {
    void onSendLogsButtonClick();

    void onWifiSettingsButton();

    void onAppRestartButtonButtonClick();

    void onShowRestartDialogOkClick();

    void onFileClick(File file);

    void onFileLongClick(File file);

    void onFileDeleteClick(File file);

    void onFileSendClick(File file);

    void onDeleteFileDialogOkClick(File file);

    void onDeleteAllLogsButtonClick();

    void onDeleteAllLogsDialogOkClick();

    void onScannerCheckButtonClick();
}
