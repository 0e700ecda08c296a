package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpView;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectPresenter;

public final class FragmentModule_ProvideDeviceSelectPresenterFactory implements Factory<DeviceSelectMvpPresenter<DeviceSelectMvpView>> {
  private final FragmentModule module;

  private final Provider<DeviceSelectPresenter<DeviceSelectMvpView>> presenterProvider;

  public FragmentModule_ProvideDeviceSelectPresenterFactory(FragmentModule module, Provider<DeviceSelectPresenter<DeviceSelectMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceSelectMvpPresenter<DeviceSelectMvpView> get() {
    return provideDeviceSelectPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideDeviceSelectPresenterFactory create(FragmentModule module, Provider<DeviceSelectPresenter<DeviceSelectMvpView>> presenterProvider) {
    return new FragmentModule_ProvideDeviceSelectPresenterFactory(module, presenterProvider);
  }

  public static DeviceSelectMvpPresenter<DeviceSelectMvpView> provideDeviceSelectPresenter(FragmentModule instance, DeviceSelectPresenter<DeviceSelectMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideDeviceSelectPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
