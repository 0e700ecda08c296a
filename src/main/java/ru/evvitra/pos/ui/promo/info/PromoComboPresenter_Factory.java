/*
 * Builds a PromoComboPresenter in two stages: the constructor receives only the
 * CompositeDisposable. The context, preferences helper, kassa service and promo service are then
 * assigned as fields through the static setters of PromoComboPresenter_MembersInjector. Each
 * dependency comes from its own Provider, which is held from construction until get() is called.
 */
package ru.evvitra.pos.ui.promo.info;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.promo.PromoService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PromoComboPresenter_Factory<V extends PromoComboMvpView> implements Factory<PromoComboPresenter<V>> {
  // Only this provider feeds the constructor; the other four feed field assignments after the
  // object exists.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PromoService> promoServiceProvider;

  public PromoComboPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PromoService> promoServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.promoServiceProvider = promoServiceProvider;
  }

  // Fields are set only after newInstance returns, so the presenter's constructor runs with
  // context, preferencesHelper, kassaService and promoService still unset and must not use them.
  @Override
  public PromoComboPresenter<V> get() {
    PromoComboPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    PromoComboPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    PromoComboPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    PromoComboPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    PromoComboPresenter_MembersInjector.injectPromoService(instance, promoServiceProvider.get());
    return instance;
  }

  // Static entry point that takes the same five providers as the constructor; the caller fixes the
  // view type V.
  public static <V extends PromoComboMvpView> PromoComboPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PromoService> promoServiceProvider) {
    return new PromoComboPresenter_Factory<V>(compositeDisposableProvider, contextProvider, preferencesHelperProvider, kassaServiceProvider, promoServiceProvider);
  }

  // Constructs the presenter without field injection; a caller using this directly must set the
  // four remaining fields itself.
  public static <V extends PromoComboMvpView> PromoComboPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PromoComboPresenter<V>(compositeDisposable);
  }
}
