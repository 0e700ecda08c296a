/*
 * Dagger factory for PromoListPresenter. Each get() builds a new presenter through its constructor
 * with a CompositeDisposable, then fills each @Inject field through
 * PromoListPresenter_MembersInjector. Every value is pulled from its provider on each call, so
 * whether instances are shared depends on how those providers are bound. create only wraps the
 * providers, and newInstance only runs the constructor.
 */
package ru.evvitra.pos.ui.promo.list;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;

public final class PromoListPresenter_Factory<V extends PromoListMvpView> implements Factory<PromoListPresenter<V>> {
  /**
   * One provider per constructor argument or injected field; none are read until get() runs.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<PromoService> promoServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public PromoListPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider, Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<PromoService> promoServiceProvider, Provider<ApiHelper> apiHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.checkProcessorProvider = checkProcessorProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.promoServiceProvider = promoServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PromoListPresenter<V> get() {
    // The constructor runs before any field is set, so it can rely only on the
    // CompositeDisposable.
    PromoListPresenter<V> instance = new PromoListPresenter<V>(compositeDisposableProvider.get());
    PromoListPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    PromoListPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    PromoListPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    PromoListPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    PromoListPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    PromoListPresenter_MembersInjector.injectPromoRepository(instance, promoRepositoryProvider.get());
    PromoListPresenter_MembersInjector.injectPromoService(instance, promoServiceProvider.get());
    PromoListPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    return instance;
  }

  /**
   * Lets the generated graph build the factory; it stores the providers and resolves nothing yet.
   */
  public static <V extends PromoListMvpView> PromoListPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider, Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<PromoService> promoServiceProvider, Provider<ApiHelper> apiHelperProvider) {
    return new PromoListPresenter_Factory<V>(compositeDisposableProvider, checkProcessorProvider, kassaServiceProvider, authServiceProvider, contextProvider, preferencesHelperProvider, promoRepositoryProvider, promoServiceProvider, apiHelperProvider);
  }

  /**
   * Returns a presenter whose injected fields are still null, so a caller must inject them before
   * using it.
   */
  public static <V extends PromoListMvpView> PromoListPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PromoListPresenter<V>(compositeDisposable);
  }
}
