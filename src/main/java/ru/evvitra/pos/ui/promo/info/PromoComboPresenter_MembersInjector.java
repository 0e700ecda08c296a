/*
 * Fills the four injectable fields of an already constructed PromoComboPresenter: context,
 * preferences helper, kassa service and promo service. injectMembers pulls one value from each
 * stored Provider and hands it to the matching static setter. PromoComboPresenter_Factory.get()
 * calls the same static setters directly, so both paths assign the fields the same way.
 */
package ru.evvitra.pos.ui.promo.info;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.promo.PromoService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoComboPresenter_MembersInjector<V extends PromoComboMvpView> implements MembersInjector<PromoComboPresenter<V>> {
  // The four providers are read only inside injectMembers, once per call, so each injection asks
  // each provider for a value again.
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PromoService> promoServiceProvider;

  public PromoComboPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PromoService> promoServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.promoServiceProvider = promoServiceProvider;
  }

  public static <V extends PromoComboMvpView> MembersInjector<PromoComboPresenter<V>> create(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PromoService> promoServiceProvider) {
    return new PromoComboPresenter_MembersInjector<V>(contextProvider, preferencesHelperProvider, kassaServiceProvider, promoServiceProvider);
  }

  // Assigns in a fixed order: context, preferences helper, kassa service, promo service. The
  // presenter's CompositeDisposable is not touched here because it is a constructor argument.
  @Override
  public void injectMembers(PromoComboPresenter<V> instance) {
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPromoService(instance, promoServiceProvider.get());
  }

  // Writes the field directly, which works because the presenter's fields are reachable from this
  // package; making them private would break all four setters.
  public static <V extends PromoComboMvpView> void injectContext(PromoComboPresenter<V> instance,
      Context context) {
    instance.context = context;
  }

  public static <V extends PromoComboMvpView> void injectPreferencesHelper(
      PromoComboPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends PromoComboMvpView> void injectKassaService(
      PromoComboPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends PromoComboMvpView> void injectPromoService(
      PromoComboPresenter<V> instance, PromoService promoService) {
    instance.promoService = promoService;
  }
}
