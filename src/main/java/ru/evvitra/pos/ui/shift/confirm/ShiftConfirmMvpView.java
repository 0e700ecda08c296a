/*
 * Operations the presenter uses to fill the confirmation sheet (image, tint, title, message,
 * button titles and visibility) and to close it.
 */
package ru.evvitra.pos.ui.shift.confirm;

import ru.evvitra.pos.ui.base.MvpView;

public interface ShiftConfirmMvpView extends MvpView {
    void exit();
    void showButtons(boolean isShow);
    void setAcceptButtonTitle(String title);
    void setCancelButtonTitle(String title);
    void setErrorImg(int imgResId);
    void setErrorTitle(String text);
    void setErrorDesc(String text);
    void setErrorImgTint(int colorResId);
    void showCancelButton(boolean isMaySkip);
}
