package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityPresenter;

public final class ActivityModule_ProvideObnolorScalesSettingsActivityPresenterFactory implements Factory<ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<ObnolorScalesSettingsActivityPresenter<ObnolorScalesSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideObnolorScalesSettingsActivityPresenterFactory(ActivityModule module, Provider<ObnolorScalesSettingsActivityPresenter<ObnolorScalesSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView> get() {
    return provideObnolorScalesSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideObnolorScalesSettingsActivityPresenterFactory create(ActivityModule module, Provider<ObnolorScalesSettingsActivityPresenter<ObnolorScalesSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideObnolorScalesSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView> provideObnolorScalesSettingsActivityPresenter(ActivityModule instance, ObnolorScalesSettingsActivityPresenter<ObnolorScalesSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideObnolorScalesSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
