/*
 * Operations the presenter calls on the help screen. They fill text fields and show the file list
 * and confirmation dialogs. Others launch outside activities to open, share or install a file or
 * to change Wi-Fi settings.
 */
package ru.evvitra.pos.ui.help;

import java.io.File;
import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface HelpMvpView extends MvpView {
    void showInfo(List<HelpPresenter.InfoField> infoField);

    void showSupportPhone(String phone);

    void showDeviceCode(String code);

    void navigateToWifiSettings();

    void showRestartDialog();

    void showFlavorType(String name);

    void showFilesList(List<File> files);

    void showDeleteFileDialog(File file);

    void installPackage(File file);

    void openFile(File file);

    void sendFile(File file);

    void showDeleteAllLogsDialog();
}
