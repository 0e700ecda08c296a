package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.main.MainMvpPresenter;
import ru.evvitra.pos.ui.main.MainMvpView;
import ru.evvitra.pos.ui.main.MainPresenter;

public final class ActivityModule_ProvidePortraitMainPresenterFactory implements Factory<MainMvpPresenter<MainMvpView>> {
  private final ActivityModule module;

  private final Provider<MainPresenter<MainMvpView>> presenterProvider;

  public ActivityModule_ProvidePortraitMainPresenterFactory(ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainMvpPresenter<MainMvpView> get() {
    return providePortraitMainPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePortraitMainPresenterFactory create(ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePortraitMainPresenterFactory(module, presenterProvider);
  }

  public static MainMvpPresenter<MainMvpView> providePortraitMainPresenter(ActivityModule instance, MainPresenter<MainMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePortraitMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
