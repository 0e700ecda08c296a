/*
 * Sets the @Inject fields of an existing EditPositionPresenter for Dagger. injectMembers draws one
 * value from each of the five providers and passes it to a static setter that assigns the
 * presenter field directly; the factory reuses those same setters after construction. The fields
 * are package-visible and this class shares the presenter's package, so the setters can write them
 * without reflection. The constructor's CompositeDisposable is not handled here.
 */
package ru.evvitra.pos.ui.check.edit;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.promo.PromoService;

public final class EditPositionPresenter_MembersInjector<V extends EditPositionMvpView> implements MembersInjector<EditPositionPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PromoService> promoServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The providers are only stored; nothing is fetched until injectMembers is called.
   */
  public EditPositionPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<Context> contextProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.promoServiceProvider = promoServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that builds an injector bound to the five providers.
   */
  public static <V extends EditPositionMvpView> MembersInjector<EditPositionPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<PromoService> promoServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<Context> contextProvider) {
    return new EditPositionPresenter_MembersInjector<V>(kassaServiceProvider, promoServiceProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(EditPositionPresenter<V> instance) {
    // Each call fetches a value from every provider, so injecting the same presenter twice may
    // swap in new instances, depending on the providers.
    injectKassaService(instance, kassaServiceProvider.get());
    injectPromoService(instance, promoServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each static setter assigns without checks; whatever the caller passes, including null, is
   * stored as given.
   */
  public static <V extends EditPositionMvpView> void injectKassaService(
      EditPositionPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends EditPositionMvpView> void injectPromoService(
      EditPositionPresenter<V> instance, PromoService promoService) {
    instance.promoService = promoService;
  }

  public static <V extends EditPositionMvpView> void injectPreferencesHelper(
      EditPositionPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends EditPositionMvpView> void injectNomenclatureRepository(
      EditPositionPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends EditPositionMvpView> void injectContext(
      EditPositionPresenter<V> instance, Context context) {
    // Receives the Context that the presenter marks with @ApplicationContext and uses for tab
    // title strings.
    instance.context = context;
  }
}
