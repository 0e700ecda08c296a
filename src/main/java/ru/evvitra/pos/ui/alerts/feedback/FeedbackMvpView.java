/*
 * Screen actions the feedback presenter calls: close it, or flag the phone field.
 */
package ru.evvitra.pos.ui.alerts.feedback;

import ru.evvitra.pos.ui.base.MvpView;

public interface FeedbackMvpView extends MvpView {
    void exit();
    void showPhoneFieldError(String msg);
}
