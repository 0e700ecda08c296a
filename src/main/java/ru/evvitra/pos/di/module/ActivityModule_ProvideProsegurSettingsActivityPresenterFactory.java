package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityPresenter;

public final class ActivityModule_ProvideProsegurSettingsActivityPresenterFactory implements Factory<ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<ProsegurSettingsActivityPresenter<ProsegurSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideProsegurSettingsActivityPresenterFactory(ActivityModule module, Provider<ProsegurSettingsActivityPresenter<ProsegurSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView> get() {
    return provideProsegurSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideProsegurSettingsActivityPresenterFactory create(ActivityModule module, Provider<ProsegurSettingsActivityPresenter<ProsegurSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProsegurSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView> provideProsegurSettingsActivityPresenter(ActivityModule instance, ProsegurSettingsActivityPresenter<ProsegurSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideProsegurSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
