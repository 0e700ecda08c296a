/*
 * Builds EditPositionPresenter for Dagger. get() creates the presenter through its constructor
 * with a CompositeDisposable, then fills its five @Inject fields through the static setters of
 * EditPositionPresenter_MembersInjector. Each call asks every provider again, so whether instances
 * are shared is decided by the providers, not here.
 */
package ru.evvitra.pos.ui.check.edit;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.promo.PromoService;

public final class EditPositionPresenter_Factory<V extends EditPositionMvpView> implements Factory<EditPositionPresenter<V>> {
  /**
   * One provider per dependency; the disposable feeds the constructor and the other five feed
   * field injection.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PromoService> promoServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<Context> contextProvider;

  public EditPositionPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.promoServiceProvider = promoServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditPositionPresenter<V> get() {
    // The constructor runs first, and the fields are set afterwards; the presenter is not ready to
    // use until every setter below has run.
    EditPositionPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    // Fields are set in the same order as in the members injector's injectMembers.
    EditPositionPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    EditPositionPresenter_MembersInjector.injectPromoService(instance, promoServiceProvider.get());
    EditPositionPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    EditPositionPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    EditPositionPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the six providers in a new factory.
   */
  public static <V extends EditPositionMvpView> EditPositionPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<Context> contextProvider) {
    return new EditPositionPresenter_Factory<>(compositeDisposableProvider, kassaServiceProvider, promoServiceProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, contextProvider);
  }

  /**
   * Runs only the constructor; a caller using this directly must inject the five fields itself.
   */
  public static <V extends EditPositionMvpView> EditPositionPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EditPositionPresenter<>(compositeDisposable);
  }
}
