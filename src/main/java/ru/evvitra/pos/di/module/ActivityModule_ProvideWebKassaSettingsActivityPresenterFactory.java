package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityPresenter;

public final class ActivityModule_ProvideWebKassaSettingsActivityPresenterFactory implements Factory<WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView>> {
  private final ActivityModule module;

  private final Provider<WebKassaSettingsActivityPresenter<WebKassaSettingsActivityMvpView>> presenterProvider;

  public ActivityModule_ProvideWebKassaSettingsActivityPresenterFactory(ActivityModule module, Provider<WebKassaSettingsActivityPresenter<WebKassaSettingsActivityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView> get() {
    return provideWebKassaSettingsActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWebKassaSettingsActivityPresenterFactory create(ActivityModule module, Provider<WebKassaSettingsActivityPresenter<WebKassaSettingsActivityMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWebKassaSettingsActivityPresenterFactory(module, presenterProvider);
  }

  public static WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView> provideWebKassaSettingsActivityPresenter(ActivityModule instance, WebKassaSettingsActivityPresenter<WebKassaSettingsActivityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideWebKassaSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
