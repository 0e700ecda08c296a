package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.login.LoginActivityMvpPresenter;
import ru.evvitra.pos.ui.login.LoginActivityMvpView;
import ru.evvitra.pos.ui.login.LoginActivityPresenter;

public final class ActivityModule_ProvideLoginActivityPresenterFactory implements Factory<LoginActivityMvpPresenter<LoginActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<LoginActivityPresenter<LoginActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideLoginActivityPresenterFactory(ActivityModule module, Provider<LoginActivityPresenter<LoginActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginActivityMvpPresenter<LoginActivityMvpView> get() {
    return provideLoginActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLoginActivityPresenterFactory create(ActivityModule module, Provider<LoginActivityPresenter<LoginActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLoginActivityPresenterFactory(module, presenterProvider);
  }

  public static LoginActivityMvpPresenter<LoginActivityMvpView> provideLoginActivityPresenter(ActivityModule instance, LoginActivityPresenter<LoginActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideLoginActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
