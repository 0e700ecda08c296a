package ru.evvitra.pos.ui.onboarding;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

/**
 * Both the end of the slides and the close button leave onboarding.
 */
public class OnBoardingActivityPresenter<V extends OnBoardingActivityMvpView> extends BasePresenter<V>
        implements OnBoardingActivityMvpPresenter<V> {

    @Inject
    public OnBoardingActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onOnBoardingEnd() {
        getMvpView().navigateToCrossroadActivity();
    }

    @Override
    public void onCloseButtonClick() {
        getMvpView().navigateToCrossroadActivity();
    }
}
