package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpView;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsPresenter;

public final class FragmentModule_ProvideDevicesSettingsPresenterFactory implements Factory<DevicesSettingsMvpPresenter<DevicesSettingsMvpView>> {
  private final FragmentModule module;

  private final Provider<DevicesSettingsPresenter<DevicesSettingsMvpView>> presenterProvider;

  public FragmentModule_ProvideDevicesSettingsPresenterFactory(FragmentModule module, Provider<DevicesSettingsPresenter<DevicesSettingsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DevicesSettingsMvpPresenter<DevicesSettingsMvpView> get() {
    return provideDevicesSettingsPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideDevicesSettingsPresenterFactory create(FragmentModule module, Provider<DevicesSettingsPresenter<DevicesSettingsMvpView>> presenterProvider) {
    return new FragmentModule_ProvideDevicesSettingsPresenterFactory(module, presenterProvider);
  }

  public static DevicesSettingsMvpPresenter<DevicesSettingsMvpView> provideDevicesSettingsPresenter(FragmentModule instance, DevicesSettingsPresenter<DevicesSettingsMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideDevicesSettingsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
