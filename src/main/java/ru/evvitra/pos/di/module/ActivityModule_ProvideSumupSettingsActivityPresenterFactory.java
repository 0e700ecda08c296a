package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityPresenter;

public final class ActivityModule_ProvideSumupSettingsActivityPresenterFactory implements Factory<SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<SumupSettingsActivityPresenter<SumupSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideSumupSettingsActivityPresenterFactory(ActivityModule module, Provider<SumupSettingsActivityPresenter<SumupSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView> get() {
    return provideSumupSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSumupSettingsActivityPresenterFactory create(ActivityModule module, Provider<SumupSettingsActivityPresenter<SumupSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSumupSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView> provideSumupSettingsActivityPresenter(ActivityModule instance, SumupSettingsActivityPresenter<SumupSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideSumupSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
