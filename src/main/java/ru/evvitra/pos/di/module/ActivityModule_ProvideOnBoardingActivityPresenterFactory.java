package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpView;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityPresenter;

public final class ActivityModule_ProvideOnBoardingActivityPresenterFactory implements Factory<OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<OnBoardingActivityPresenter<OnBoardingActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideOnBoardingActivityPresenterFactory(ActivityModule module, Provider<OnBoardingActivityPresenter<OnBoardingActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView> get() {
    return provideOnBoardingActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideOnBoardingActivityPresenterFactory create(ActivityModule module, Provider<OnBoardingActivityPresenter<OnBoardingActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOnBoardingActivityPresenterFactory(module, presenterProvider);
  }

  public static OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView> provideOnBoardingActivityPresenter(ActivityModule instance, OnBoardingActivityPresenter<OnBoardingActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideOnBoardingActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
