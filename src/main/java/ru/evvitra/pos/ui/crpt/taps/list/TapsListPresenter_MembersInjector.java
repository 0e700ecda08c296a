/*
 * Fills the four field-injected dependencies of TapsListPresenter. It can set them all together
 * through injectMembers, or one at a time through the static setters that the factory uses.
 */
package ru.evvitra.pos.ui.crpt.taps.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.tap.TapService;

public final class TapsListPresenter_MembersInjector<V extends TapsListMvpView> implements MembersInjector<TapsListPresenter<V>> {
  /**
   * The held providers are read on each injectMembers call, one value from each.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<TapService> tapServiceProvider;

  public TapsListPresenter_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TapRepository> tapRepositoryProvider, Provider<KassaService> kassaServiceProvider,
      Provider<TapService> tapServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.tapServiceProvider = tapServiceProvider;
  }

  /**
   * Wraps the four providers in a new injector, with V chosen by the caller.
   */
  public static <V extends TapsListMvpView> MembersInjector<TapsListPresenter<V>> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TapRepository> tapRepositoryProvider, Provider<KassaService> kassaServiceProvider,
      Provider<TapService> tapServiceProvider) {
    return new TapsListPresenter_MembersInjector<V>(preferencesHelperProvider, tapRepositoryProvider, kassaServiceProvider, tapServiceProvider);
  }

  /**
   * The four assignments are independent, and none reads another field.
   */
  @Override
  public void injectMembers(TapsListPresenter<V> instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectTapRepository(instance, tapRepositoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectTapService(instance, tapServiceProvider.get());
  }

  /**
   * The static setters write the presenter's package-private fields directly. Those fields
   * therefore cannot be private, and this class must share the presenter's package.
   */
  public static <V extends TapsListMvpView> void injectPreferencesHelper(
      TapsListPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends TapsListMvpView> void injectTapRepository(TapsListPresenter<V> instance,
      TapRepository tapRepository) {
    instance.tapRepository = tapRepository;
  }

  public static <V extends TapsListMvpView> void injectKassaService(TapsListPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends TapsListMvpView> void injectTapService(TapsListPresenter<V> instance,
      TapService tapService) {
    instance.tapService = tapService;
  }
}
