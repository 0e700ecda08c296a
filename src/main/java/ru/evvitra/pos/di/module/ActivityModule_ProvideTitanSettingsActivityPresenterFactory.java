package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityPresenter;

public final class ActivityModule_ProvideTitanSettingsActivityPresenterFactory implements Factory<TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<TitanSettingsActivityPresenter<TitanSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideTitanSettingsActivityPresenterFactory(ActivityModule module, Provider<TitanSettingsActivityPresenter<TitanSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView> get() {
    return provideTitanSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideTitanSettingsActivityPresenterFactory create(ActivityModule module, Provider<TitanSettingsActivityPresenter<TitanSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTitanSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView> provideTitanSettingsActivityPresenter(ActivityModule instance, TitanSettingsActivityPresenter<TitanSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideTitanSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
