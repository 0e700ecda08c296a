package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityPresenter;

public final class ActivityModule_ProvideFocusNfeSettingsActivityPresenterFactory implements Factory<FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<FocusNfeSettingsActivityPresenter<FocusNfeSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideFocusNfeSettingsActivityPresenterFactory(ActivityModule module, Provider<FocusNfeSettingsActivityPresenter<FocusNfeSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView> get() {
    return provideFocusNfeSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFocusNfeSettingsActivityPresenterFactory create(ActivityModule module, Provider<FocusNfeSettingsActivityPresenter<FocusNfeSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideFocusNfeSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView> provideFocusNfeSettingsActivityPresenter(ActivityModule instance, FocusNfeSettingsActivityPresenter<FocusNfeSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideFocusNfeSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
