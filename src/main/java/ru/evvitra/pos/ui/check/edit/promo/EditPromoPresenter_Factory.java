/*
 * Dagger factory that builds a fully injected EditPromoPresenter. The composite disposable goes
 * through the constructor, and the six services and helpers are then set as fields through the
 * static methods of EditPromoPresenter_MembersInjector. Each get call asks every provider anew and
 * returns a new presenter, so any reuse of one presenter depends on how the component uses this
 * factory.
 */
package ru.evvitra.pos.ui.check.edit.promo;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;

/**
 * Generic in the view type, so one factory serves any EditPromoMvpView subtype; V only flows
 * through to the presenter it builds.
 */
public final class EditPromoPresenter_Factory<V extends EditPromoMvpView> implements Factory<EditPromoPresenter<V>> {
  /**
   * Providers are kept instead of values, so each get call reads instances from them at that
   * moment.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<PromoService> promoServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  /**
   * The parameter order matches create, which passes its arguments straight through; the two must
   * stay in step.
   */
  public EditPromoPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.checkProcessorProvider = checkProcessorProvider;
    this.promoServiceProvider = promoServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  @Override
  public EditPromoPresenter<V> get() {
    // The constructor only hands the disposable to the base presenter and reads no injected field,
    // so assigning the fields afterwards is enough.
    EditPromoPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    EditPromoPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    EditPromoPresenter_MembersInjector.injectPromoService(instance, promoServiceProvider.get());
    EditPromoPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    EditPromoPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    EditPromoPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    EditPromoPresenter_MembersInjector.injectPromoRepository(instance, promoRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor that lets callers infer V.
   */
  public static <V extends EditPromoMvpView> EditPromoPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider) {
    return new EditPromoPresenter_Factory<>(compositeDisposableProvider, checkProcessorProvider, promoServiceProvider, kassaServiceProvider, authServiceProvider, preferencesHelperProvider, promoRepositoryProvider);
  }

  /**
   * Builds the presenter without field injection; a caller of this method must set the fields
   * itself, as get does.
   */
  public static <V extends EditPromoMvpView> EditPromoPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EditPromoPresenter<>(compositeDisposable);
  }
}
