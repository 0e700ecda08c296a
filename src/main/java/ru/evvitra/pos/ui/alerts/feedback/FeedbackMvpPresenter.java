/*
 * User actions the feedback screen forwards: cancel, or send a comment with a contact phone.
 */
package ru.evvitra.pos.ui.alerts.feedback;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface FeedbackMvpPresenter<V extends FeedbackMvpView> extends MvpPresenter<V> {
    void onButtonCancelClick();
    void onButtonHelpMeClick(String comment, String phone);
}
