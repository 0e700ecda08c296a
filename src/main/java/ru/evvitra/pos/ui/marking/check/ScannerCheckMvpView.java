/*
 * The operations the presenter calls on the check screen: close it, render a QR text, show a
 * progress line and show the final result.
 */
package ru.evvitra.pos.ui.marking.check;

import ru.evvitra.pos.ui.base.MvpView;

public interface ScannerCheckMvpView extends MvpView {
    /**
     * Закрыть фрагмент
     */
    void exit();

    void showQr(String f1BackFrom1DCheck);

    void showSuccessScanCount(String statusText);

    void showResult(ScannerCheckResult result);
}
