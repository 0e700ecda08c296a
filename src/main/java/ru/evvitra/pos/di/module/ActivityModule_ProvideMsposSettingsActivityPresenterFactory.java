package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityPresenter;

public final class ActivityModule_ProvideMsposSettingsActivityPresenterFactory implements Factory<MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<MsposSettingsActivityPresenter<MsposSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideMsposSettingsActivityPresenterFactory(ActivityModule module, Provider<MsposSettingsActivityPresenter<MsposSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView> get() {
    return provideMsposSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMsposSettingsActivityPresenterFactory create(ActivityModule module, Provider<MsposSettingsActivityPresenter<MsposSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMsposSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView> provideMsposSettingsActivityPresenter(ActivityModule instance, MsposSettingsActivityPresenter<MsposSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideMsposSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
