package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityPresenter;

public final class ActivityModule_ProvideSmartSkySettingsActivityPresenterFactory implements Factory<SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<SmartSkySettingsActivityPresenter<SmartSkySettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideSmartSkySettingsActivityPresenterFactory(ActivityModule module, Provider<SmartSkySettingsActivityPresenter<SmartSkySettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView> get() {
    return provideSmartSkySettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSmartSkySettingsActivityPresenterFactory create(ActivityModule module, Provider<SmartSkySettingsActivityPresenter<SmartSkySettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSmartSkySettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView> provideSmartSkySettingsActivityPresenter(ActivityModule instance, SmartSkySettingsActivityPresenter<SmartSkySettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideSmartSkySettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
