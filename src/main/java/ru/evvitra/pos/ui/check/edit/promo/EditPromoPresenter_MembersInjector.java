/*
 * Dagger members injector that assigns the six injected fields of EditPromoPresenter. These fields
 * are package-visible, so the static setters in the same package write them directly.
 * injectMembers takes one value from each provider and assigns the fields in a fixed order.
 * EditPromoPresenter_Factory also calls the static inject methods one by one after constructing a
 * presenter, so both paths set the same fields.
 */
package ru.evvitra.pos.ui.check.edit.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;

/**
 * There is no disposable provider here, because the composite disposable is a constructor argument
 * supplied by the factory, not a field.
 */
public final class EditPromoPresenter_MembersInjector<V extends EditPromoMvpView> implements MembersInjector<EditPromoPresenter<V>> {
  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<PromoService> promoServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  public EditPromoPresenter_MembersInjector(Provider<CheckProcessor> checkProcessorProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider) {
    this.checkProcessorProvider = checkProcessorProvider;
    this.promoServiceProvider = promoServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  public static <V extends EditPromoMvpView> MembersInjector<EditPromoPresenter<V>> create(
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider) {
    // The explicit type argument ties the injector to the caller's view type.
    return new EditPromoPresenter_MembersInjector<V>(checkProcessorProvider, promoServiceProvider, kassaServiceProvider, authServiceProvider, preferencesHelperProvider, promoRepositoryProvider);
  }

  @Override
  public void injectMembers(EditPromoPresenter<V> instance) {
    // Each field gets a fresh get call, all six are set before the method returns, and no value is
    // checked for null.
    injectCheckProcessor(instance, checkProcessorProvider.get());
    injectPromoService(instance, promoServiceProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPromoRepository(instance, promoRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field and does nothing else, so the order in which they are
   * called does not matter.
   */
  public static <V extends EditPromoMvpView> void injectCheckProcessor(EditPromoPresenter<V> instance,
      CheckProcessor checkProcessor) {
    instance.checkProcessor = checkProcessor;
  }

  /**
   * The presenter uses promoService to apply, clear and check promotions, so it must be set before
   * any tap.
   */
  public static <V extends EditPromoMvpView> void injectPromoService(EditPromoPresenter<V> instance,
      PromoService promoService) {
    instance.promoService = promoService;
  }

  /**
   * kassaService serves the position lookup, document type, cart and total in the presenter, so it
   * must be set before onViewInitialized runs.
   */
  public static <V extends EditPromoMvpView> void injectKassaService(EditPromoPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * authService supplies the current user used to filter promotions on a sale.
   */
  public static <V extends EditPromoMvpView> void injectAuthService(EditPromoPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  /**
   * preferencesHelper supplies the device context whose time zone offset is used when filtering
   * promotions.
   */
  public static <V extends EditPromoMvpView> void injectPreferencesHelper(
      EditPromoPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * promoRepository supplies the full promotion list from which the candidates are chosen.
   */
  public static <V extends EditPromoMvpView> void injectPromoRepository(
      EditPromoPresenter<V> instance, PromoRepository promoRepository) {
    instance.promoRepository = promoRepository;
  }
}
