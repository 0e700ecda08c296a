package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityPresenter;

public final class ActivityModule_ProvideSberSettingsActivityPresenterFactory implements Factory<SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<SberSettingsActivityPresenter<SberSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideSberSettingsActivityPresenterFactory(ActivityModule module, Provider<SberSettingsActivityPresenter<SberSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView> get() {
    return provideSberSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSberSettingsActivityPresenterFactory create(ActivityModule module, Provider<SberSettingsActivityPresenter<SberSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSberSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView> provideSberSettingsActivityPresenter(ActivityModule instance, SberSettingsActivityPresenter<SberSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideSberSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
