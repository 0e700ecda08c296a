package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.reg.RegActivityMvpPresenter;
import ru.evvitra.pos.ui.reg.RegActivityMvpView;
import ru.evvitra.pos.ui.reg.RegActivityPresenter;

public final class ActivityModule_ProvideRegActivityPresenterFactory implements Factory<RegActivityMvpPresenter<RegActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<RegActivityPresenter<RegActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideRegActivityPresenterFactory(ActivityModule module, Provider<RegActivityPresenter<RegActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegActivityMvpPresenter<RegActivityMvpView> get() {
    return provideRegActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRegActivityPresenterFactory create(ActivityModule module, Provider<RegActivityPresenter<RegActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRegActivityPresenterFactory(module, presenterProvider);
  }

  public static RegActivityMvpPresenter<RegActivityMvpView> provideRegActivityPresenter(ActivityModule instance, RegActivityPresenter<RegActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideRegActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
