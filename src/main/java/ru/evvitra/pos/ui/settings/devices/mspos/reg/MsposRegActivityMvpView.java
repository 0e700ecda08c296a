/*
 * View contract the presenter drives; finish and setTitle match Activity methods, so the activity
 * satisfies them by inheritance.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import ru.evvitra.pos.ui.base.MvpView;

public interface MsposRegActivityMvpView extends MvpView {
    void showCorrectReason(boolean isShow);

    void setOkButtonTitle(String title);

    void showRegData(RegData regData);

    void finish();

    void setTitle(CharSequence title);
}
