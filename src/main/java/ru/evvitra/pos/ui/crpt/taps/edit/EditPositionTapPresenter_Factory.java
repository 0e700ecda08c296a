/*
 * Builds a presenter for the tap screen from eight providers. The CompositeDisposable goes into
 * the constructor, and the other seven dependencies are written into its fields through the
 * members injector's static methods. Each get() call constructs a new instance and pulls a value
 * from every provider, except CrptService, which is not fetched at that point but wrapped in a
 * Lazy.
 */
package ru.evvitra.pos.ui.crpt.taps.edit;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.marking.tap.TapService;

public final class EditPositionTapPresenter_Factory<V extends EditPositionTapMvpView> implements Factory<EditPositionTapPresenter<V>> {
  /**
   * Only this provider feeds the constructor; the rest feed field injection.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<TapService> tapServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  /**
   * Held as a plain Provider and turned into a Lazy inside get().
   */
  private final Provider<CrptService> crptServiceLazyProvider;

  public EditPositionTapPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<TapRepository> tapRepositoryProvider,
      Provider<TapService> tapServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<CrptService> crptServiceLazyProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.tapServiceProvider = tapServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.crptServiceLazyProvider = crptServiceLazyProvider;
  }

  @Override
  public EditPositionTapPresenter<V> get() {
    // The presenter is constructed first and its fields are filled afterwards, so its constructor
    // cannot use any of the injected services.
    EditPositionTapPresenter<V> instance = new EditPositionTapPresenter<>(compositeDisposableProvider.get());
    EditPositionTapPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    EditPositionTapPresenter_MembersInjector.injectTapRepository(instance, tapRepositoryProvider.get());
    EditPositionTapPresenter_MembersInjector.injectTapService(instance, tapServiceProvider.get());
    EditPositionTapPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    EditPositionTapPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    EditPositionTapPresenter_MembersInjector.injectPromoRepository(instance, promoRepositoryProvider.get());
    // DoubleCheck.lazy makes the Lazy fetch CrptService on its first get() and return that same
    // object afterwards, so the service is not created until something calls get() on it.
    EditPositionTapPresenter_MembersInjector.injectCrptServiceLazy(instance, DoubleCheck.lazy(crptServiceLazyProvider));
    return instance;
  }

  /**
   * Static entry point that takes the providers in constructor order and lets the caller fix the
   * view type parameter.
   */
  public static <V extends EditPositionTapMvpView> EditPositionTapPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<TapRepository> tapRepositoryProvider, Provider<TapService> tapServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<CrptService> crptServiceLazyProvider) {
    return new EditPositionTapPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, tapRepositoryProvider, tapServiceProvider, authServiceProvider, preferencesHelperProvider, promoRepositoryProvider, crptServiceLazyProvider);
  }

  /**
   * Returns a presenter with only the CompositeDisposable set; its seven injected fields stay null
   * until a members injector fills them.
   */
  public static <V extends EditPositionTapMvpView> EditPositionTapPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EditPositionTapPresenter<>(compositeDisposable);
  }
}
