/*
 * Dagger member injector that fills the presenter's three package-visible service fields from
 * providers. injectMembers asks each provider once and assigns kassaService, authService and
 * preferencesHelper in that order. The static inject methods are also called directly by the
 * presenter factory right after construction. Either path therefore leaves the fields set before
 * the presenter is used. create only captures the providers; nothing is fetched until
 * injectMembers runs.
 */
package ru.evvitra.pos.ui.inventory.wizard.type;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class InventoryTypePresenter_MembersInjector<V extends InventoryTypeMvpView> implements MembersInjector<InventoryTypePresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public InventoryTypePresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends InventoryTypeMvpView> MembersInjector<InventoryTypePresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new InventoryTypePresenter_MembersInjector<V>(kassaServiceProvider, authServiceProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(InventoryTypePresenter<V> instance) {
    // Each call fetches new values from the providers, so injecting the same presenter twice
    // overwrites the earlier references.
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <V extends InventoryTypeMvpView> void injectKassaService(
      InventoryTypePresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends InventoryTypeMvpView> void injectAuthService(
      InventoryTypePresenter<V> instance, AuthService authService) {
    // authService is the field onViewInitialized relies on for every permission check, so it must
    // be set before the view is initialized.
    instance.authService = authService;
  }

  public static <V extends InventoryTypeMvpView> void injectPreferencesHelper(
      InventoryTypePresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
