package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityPresenter;

public final class ActivityModule_ProvideUcsSettingsActivityPresenterFactory implements Factory<UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<UcsSettingsActivityPresenter<UcsSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideUcsSettingsActivityPresenterFactory(ActivityModule module, Provider<UcsSettingsActivityPresenter<UcsSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView> get() {
    return provideUcsSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideUcsSettingsActivityPresenterFactory create(ActivityModule module, Provider<UcsSettingsActivityPresenter<UcsSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUcsSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView> provideUcsSettingsActivityPresenter(ActivityModule instance, UcsSettingsActivityPresenter<UcsSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideUcsSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
