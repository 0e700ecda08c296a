/*
 * Presenter contract for onboarding: one call when paging finishes, one for the close button.
 */
package ru.evvitra.pos.ui.onboarding;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface OnBoardingActivityMvpPresenter <V extends OnBoardingActivityMvpView> extends MvpPresenter<V> {
    void onOnBoardingEnd();
    void onCloseButtonClick();
}
