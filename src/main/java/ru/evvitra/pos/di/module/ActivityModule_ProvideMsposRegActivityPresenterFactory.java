package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityPresenter;

public final class ActivityModule_ProvideMsposRegActivityPresenterFactory implements Factory<MsposRegActivityMvpPresenter<MsposRegActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<MsposRegActivityPresenter<MsposRegActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideMsposRegActivityPresenterFactory(ActivityModule module, Provider<MsposRegActivityPresenter<MsposRegActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MsposRegActivityMvpPresenter<MsposRegActivityMvpView> get() {
    return provideMsposRegActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMsposRegActivityPresenterFactory create(ActivityModule module, Provider<MsposRegActivityPresenter<MsposRegActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMsposRegActivityPresenterFactory(module, presenterProvider);
  }

  public static MsposRegActivityMvpPresenter<MsposRegActivityMvpView> provideMsposRegActivityPresenter(ActivityModule instance, MsposRegActivityPresenter<MsposRegActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideMsposRegActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
