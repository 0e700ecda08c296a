/*
 * Writes the presenter's seven injected fields from providers, either all at once through
 * injectMembers or one at a time through the static inject methods, which the presenter factory
 * also calls. The fields are package-visible, so these methods in the same package can assign them
 * directly. CrptService is the one dependency handed over as a Lazy rather than a resolved object.
 */
package ru.evvitra.pos.ui.crpt.taps.edit;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.marking.tap.TapService;

/**
 * Generic over the view type only to match the generic presenter; none of the injected values
 * depend on V.
 */
public final class EditPositionTapPresenter_MembersInjector<V extends EditPositionTapMvpView> implements MembersInjector<EditPositionTapPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<TapService> tapServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  /**
   * The provider itself is stored, and resolving CrptService is left to the Lazy built from it.
   */
  private final Provider<CrptService> crptServiceLazyProvider;

  public EditPositionTapPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<TapRepository> tapRepositoryProvider, Provider<TapService> tapServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<CrptService> crptServiceLazyProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.tapServiceProvider = tapServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.crptServiceLazyProvider = crptServiceLazyProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static <V extends EditPositionTapMvpView> MembersInjector<EditPositionTapPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<TapRepository> tapRepositoryProvider, Provider<TapService> tapServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<CrptService> crptServiceLazyProvider) {
    return new EditPositionTapPresenter_MembersInjector<V>(kassaServiceProvider, tapRepositoryProvider, tapServiceProvider, authServiceProvider, preferencesHelperProvider, promoRepositoryProvider, crptServiceLazyProvider);
  }

  @Override
  public void injectMembers(EditPositionTapPresenter<V> instance) {
    // Each provider is asked once per injectMembers call, so an unscoped provider gives this
    // presenter its own instance.
    injectKassaService(instance, kassaServiceProvider.get());
    injectTapRepository(instance, tapRepositoryProvider.get());
    injectTapService(instance, tapServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPromoRepository(instance, promoRepositoryProvider.get());
    // A new DoubleCheck wrapper is made for each injection, so the cached CrptService belongs to
    // this presenter's Lazy unless the provider itself returns a shared object.
    injectCrptServiceLazy(instance, DoubleCheck.lazy(crptServiceLazyProvider));
  }

  /**
   * Each inject method is a plain field write with no null check, so passing null leaves the field
   * null.
   */
  public static <V extends EditPositionTapMvpView> void injectKassaService(
      EditPositionTapPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends EditPositionTapMvpView> void injectTapRepository(
      EditPositionTapPresenter<V> instance, TapRepository tapRepository) {
    instance.tapRepository = tapRepository;
  }

  public static <V extends EditPositionTapMvpView> void injectTapService(
      EditPositionTapPresenter<V> instance, TapService tapService) {
    instance.tapService = tapService;
  }

  public static <V extends EditPositionTapMvpView> void injectAuthService(
      EditPositionTapPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends EditPositionTapMvpView> void injectPreferencesHelper(
      EditPositionTapPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends EditPositionTapMvpView> void injectPromoRepository(
      EditPositionTapPresenter<V> instance, PromoRepository promoRepository) {
    instance.promoRepository = promoRepository;
  }

  /**
   * Unlike the others, this one takes a Lazy, so the presenter has to call get() on it to reach
   * the service.
   */
  public static <V extends EditPositionTapMvpView> void injectCrptServiceLazy(
      EditPositionTapPresenter<V> instance, Lazy<CrptService> crptServiceLazy) {
    instance.crptServiceLazy = crptServiceLazy;
  }
}
