package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityPresenter;

public final class ActivityModule_ProvideUralprombankSbpSettingsActivityPresenterFactory implements Factory<UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<UralprombankSbpSettingsActivityPresenter<UralprombankSbpSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideUralprombankSbpSettingsActivityPresenterFactory(ActivityModule module, Provider<UralprombankSbpSettingsActivityPresenter<UralprombankSbpSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView> get() {
    return provideUralprombankSbpSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideUralprombankSbpSettingsActivityPresenterFactory create(ActivityModule module, Provider<UralprombankSbpSettingsActivityPresenter<UralprombankSbpSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUralprombankSbpSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView> provideUralprombankSbpSettingsActivityPresenter(ActivityModule instance, UralprombankSbpSettingsActivityPresenter<UralprombankSbpSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideUralprombankSbpSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
