/*
 * Fills the kassa service and preferences fields of a ClientCheckPresenter from their providers.
 * injectMembers gets both values, and the static setters can also be called alone, as the
 * presenter factory does after running the constructor.
 */
package ru.evvitra.pos.ui.tv.board.client;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ClientCheckPresenter_MembersInjector<V extends ClientCheckMvpView> implements MembersInjector<ClientCheckPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ClientCheckPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends ClientCheckMvpView> MembersInjector<ClientCheckPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ClientCheckPresenter_MembersInjector<V>(kassaServiceProvider, preferencesHelperProvider);
  }

  /**
   * Both providers are read at injection time, in this order: kassa service, then preferences.
   */
  @Override
  public void injectMembers(ClientCheckPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Writes the package-private field directly; this only compiles because both classes are in the
   * same package.
   */
  public static <V extends ClientCheckMvpView> void injectKassaService(
      ClientCheckPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends ClientCheckMvpView> void injectPreferencesHelper(
      ClientCheckPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
