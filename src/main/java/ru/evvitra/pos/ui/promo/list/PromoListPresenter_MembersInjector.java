/*
 * Sets the eight injected fields of a PromoListPresenter from Dagger providers. A caller builds
 * the injector through create or the constructor, giving one provider per dependency.
 * injectMembers then pulls one value from each provider and hands it to the matching static inject
 * method. Those static methods write straight to the presenter's fields, so the fields must stay
 * visible to this package. Because the methods are public and static, code that already holds a
 * value can set a single field without an injector instance.
 */
package ru.evvitra.pos.ui.promo.list;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;

public final class PromoListPresenter_MembersInjector<V extends PromoListMvpView>
    implements MembersInjector<PromoListPresenter<V>> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again and one
   * injector can fill several presenters.
   */
  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<PromoService> promoServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PromoListPresenter_MembersInjector(
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.checkProcessorProvider = checkProcessorProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.promoServiceProvider = promoServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Static equivalent of the constructor; V is fixed by the caller's target type, since none of
   * the providers depend on it.
   */
  public static <V extends PromoListMvpView> MembersInjector<PromoListPresenter<V>> create(
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new PromoListPresenter_MembersInjector<V>(
        checkProcessorProvider,
        kassaServiceProvider,
        authServiceProvider,
        contextProvider,
        preferencesHelperProvider,
        promoRepositoryProvider,
        promoServiceProvider,
        apiHelperProvider);
  }

  @Override
  public void injectMembers(PromoListPresenter<V> instance) {
    // Calls get on each provider once per instance, in declaration order. If a provider throws,
    // the fields before it are already set and the later ones keep their previous values.
    injectCheckProcessor(instance, checkProcessorProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPromoRepository(instance, promoRepositoryProvider.get());
    injectPromoService(instance, promoServiceProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
  }

  /**
   * Each inject method is a plain field write with no null check, so passing null leaves the
   * presenter field null.
   */
  public static <V extends PromoListMvpView> void injectCheckProcessor(
      PromoListPresenter<V> instance, CheckProcessor checkProcessor) {
    instance.checkProcessor = checkProcessor;
  }

  public static <V extends PromoListMvpView> void injectKassaService(
      PromoListPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends PromoListMvpView> void injectAuthService(
      PromoListPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends PromoListMvpView> void injectContext(
      PromoListPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends PromoListMvpView> void injectPreferencesHelper(
      PromoListPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends PromoListMvpView> void injectPromoRepository(
      PromoListPresenter<V> instance, PromoRepository promoRepository) {
    instance.promoRepository = promoRepository;
  }

  public static <V extends PromoListMvpView> void injectPromoService(
      PromoListPresenter<V> instance, PromoService promoService) {
    instance.promoService = promoService;
  }

  public static <V extends PromoListMvpView> void injectApiHelper(
      PromoListPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }
}
