/*
 * View contract adding the single command for leaving onboarding toward the crossroad.
 */
package ru.evvitra.pos.ui.onboarding;

import ru.evvitra.pos.ui.base.MvpView;

public interface OnBoardingActivityMvpView extends MvpView {

    void navigateToCrossroadActivity();

}
