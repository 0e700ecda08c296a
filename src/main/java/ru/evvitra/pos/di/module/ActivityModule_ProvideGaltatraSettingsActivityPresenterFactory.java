package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityPresenter;

public final class ActivityModule_ProvideGaltatraSettingsActivityPresenterFactory implements Factory<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<GaltatraSettingsActivityPresenter<GaltatraSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideGaltatraSettingsActivityPresenterFactory(ActivityModule module, Provider<GaltatraSettingsActivityPresenter<GaltatraSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView> get() {
    return provideGaltatraSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideGaltatraSettingsActivityPresenterFactory create(ActivityModule module, Provider<GaltatraSettingsActivityPresenter<GaltatraSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideGaltatraSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView> provideGaltatraSettingsActivityPresenter(ActivityModule instance, GaltatraSettingsActivityPresenter<GaltatraSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideGaltatraSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
