/*
 * Dagger factory that builds BaseMarkingPresenter. get() calls the constructor with a
 * CompositeDisposable and a Lazy CrptService, then sets the three field-injected dependencies
 * through the members injector's static methods. Each get() returns a new presenter and pulls a
 * fresh value from every provider.
 */
package ru.evvitra.pos.ui.marking.base;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.CrptService;

public final class BaseMarkingPresenter_Factory<V extends BaseMarkingMvpView> implements Factory<BaseMarkingPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Kept as a plain Provider; get() wraps it with DoubleCheck.lazy, so the presenter's CrptService
   * is resolved on first use and cached after that.
   */
  private final Provider<CrptService> crptServiceLazyProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseMarkingPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CrptService> crptServiceLazyProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.crptServiceLazyProvider = crptServiceLazyProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public BaseMarkingPresenter<V> get() {
    // Constructor injection comes first, and the three fields are filled right after, before the
    // instance is returned.
    BaseMarkingPresenter<V> instance = new BaseMarkingPresenter<>(compositeDisposableProvider.get(), DoubleCheck.lazy(crptServiceLazyProvider));
    BaseMarkingPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    BaseMarkingPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    BaseMarkingPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Builds a factory from the same five providers the constructor takes.
   */
  public static <V extends BaseMarkingMvpView> BaseMarkingPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CrptService> crptServiceLazyProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseMarkingPresenter_Factory<V>(compositeDisposableProvider, crptServiceLazyProvider, nomenclatureRepositoryProvider, kassaServiceProvider, preferencesHelperProvider);
  }

  /**
   * Builds a presenter from ready values without field injection, so nomenclatureRepository,
   * kassaService and preferencesHelper stay unset until a members injector runs.
   */
  public static <V extends BaseMarkingMvpView> BaseMarkingPresenter<V> newInstance(CompositeDisposable compositeDisposable, Lazy<CrptService> crptServiceLazy) {
    return new BaseMarkingPresenter<>(compositeDisposable, crptServiceLazy);
  }
}
