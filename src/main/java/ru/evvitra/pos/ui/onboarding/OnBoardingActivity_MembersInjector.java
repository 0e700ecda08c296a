/*
 * Fills the activity's presenter field: injectMembers asks the provider for a presenter on each
 * call and writes it into mPresenter through injectMPresenter, which can also be called directly
 * with a ready instance. Because the field is assigned directly, it must stay non-private and keep
 * this type.
 */
package ru.evvitra.pos.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView>> mPresenterProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView>> mPresenterProvider) {
    return new OnBoardingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OnBoardingActivity instance,
      OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
