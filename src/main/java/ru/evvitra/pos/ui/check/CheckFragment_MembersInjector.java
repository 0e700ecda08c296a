/*
 * Fills the injected fields of a CheckFragment from four providers, one per dependency.
 * injectMembers first sets the base-class fields through BaseCheckFragment_MembersInjector, then
 * the fields declared in CheckFragment itself. Each static inject method assigns a single field
 * and can also be called on its own.
 */
package ru.evvitra.pos.ui.check;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_MembersInjector;

public final class CheckFragment_MembersInjector implements MembersInjector<CheckFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<CheckMvpPresenter<CheckMvpView>> mPresenterProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public CheckFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckMvpPresenter<CheckMvpView>> mPresenterProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Factory used in place of the constructor; it only stores the providers, and nothing is fetched
   * until injectMembers runs.
   */
  public static MembersInjector<CheckFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckMvpPresenter<CheckMvpView>> mPresenterProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new CheckFragment_MembersInjector(preferencesHelperProvider, kassaServiceProvider, mPresenterProvider, deviceRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckFragment instance) {
    // Each get() is a separate provider call, so PreferencesHelper and KassaService are requested
    // twice, once for the base-class fields and once for CheckFragment's own. Whether both calls
    // return the same instance depends on how the provider is scoped.
    BaseCheckFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    BaseCheckFragment_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  public static void injectMPresenter(CheckFragment instance,
      CheckMvpPresenter<CheckMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectKassaService(CheckFragment instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static void injectPreferencesHelper(CheckFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectDeviceRepository(CheckFragment instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
