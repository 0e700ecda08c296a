package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpView;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanPresenter;

public final class FragmentModule_ProvideDeviceLocalScanPresenterFactory implements Factory<DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView>> {
  private final FragmentModule module;

  private final Provider<DeviceLocalScanPresenter<DeviceLocalScanMvpView>> presenterProvider;

  public FragmentModule_ProvideDeviceLocalScanPresenterFactory(FragmentModule module, Provider<DeviceLocalScanPresenter<DeviceLocalScanMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView> get() {
    return provideDeviceLocalScanPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideDeviceLocalScanPresenterFactory create(FragmentModule module, Provider<DeviceLocalScanPresenter<DeviceLocalScanMvpView>> presenterProvider) {
    return new FragmentModule_ProvideDeviceLocalScanPresenterFactory(module, presenterProvider);
  }

  public static DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView> provideDeviceLocalScanPresenter(FragmentModule instance, DeviceLocalScanPresenter<DeviceLocalScanMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideDeviceLocalScanPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
