/*
 * Creates link presenters. It builds each one through the constructor with the composite
 * disposable, then sets its five @Inject fields through the static setters in
 * LinkPresenter_MembersInjector. Each get() call makes a new presenter and takes one value from
 * every provider. The view type V is chosen by whoever calls create.
 */
package ru.evvitra.pos.ui.reg.link;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class LinkPresenter_Factory<V extends LinkMvpView> implements Factory<LinkPresenter<V>> {
  /**
   * Providers are stored instead of values, so every get() asks each provider again.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LinkPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider, Provider<AuthService> authServiceProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<SyncService> syncServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.authServiceProvider = authServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LinkPresenter<V> get() {
    // The constructor dependency has to be supplied first, because the field setters need an
    // existing instance to write into.
    LinkPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    LinkPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    LinkPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    LinkPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    LinkPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    // The injection order matches LinkPresenter_MembersInjector.injectMembers, so both ways of
    // building a presenter leave it in the same state.
    LinkPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends LinkMvpView> LinkPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider, Provider<AuthService> authServiceProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<SyncService> syncServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // The type arguments are only inferred here; the providers do not depend on V.
    return new LinkPresenter_Factory<V>(compositeDisposableProvider, ciceroneProvider, authServiceProvider, apiHelperProvider, syncServiceProvider, preferencesHelperProvider);
  }

  public static <V extends LinkMvpView> LinkPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new LinkPresenter<V>(compositeDisposable);
  }
}
