/*
 * Dagger factory that builds the presenter in two steps. get first calls the constructor with a
 * CompositeDisposable from its provider. It then fills the kassaService, authService and
 * preferencesHelper fields through the member injector's static methods. Because fields are set
 * only after construction, the constructor cannot use them; they are available by the time
 * onViewInitialized runs on the returned instance. Each provider is asked once per get call.
 * create only captures the four providers, and newInstance performs bare construction without
 * field injection.
 */
package ru.evvitra.pos.ui.inventory.wizard.type;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class InventoryTypePresenter_Factory<V extends InventoryTypeMvpView> implements Factory<InventoryTypePresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public InventoryTypePresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public InventoryTypePresenter<V> get() {
    // Construction must come first; the injector methods below need an existing instance to write
    // into.
    InventoryTypePresenter<V> instance = newInstance(compositeDisposableProvider.get());
    InventoryTypePresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    InventoryTypePresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    InventoryTypePresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends InventoryTypeMvpView> InventoryTypePresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new InventoryTypePresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, authServiceProvider, preferencesHelperProvider);
  }

  /**
   * The returned presenter still has null service fields until the member injector fills them.
   */
  public static <V extends InventoryTypeMvpView> InventoryTypePresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new InventoryTypePresenter<V>(compositeDisposable);
  }
}
