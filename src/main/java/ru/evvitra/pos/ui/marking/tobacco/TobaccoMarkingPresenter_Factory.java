/*
 * Creates TobaccoMarkingPresenter instances for Dagger. get() calls the constructor with a
 * CompositeDisposable and then sets the repository, KassaService and preferences fields through
 * TobaccoMarkingPresenter_MembersInjector. Each provider is asked once per call, and each get()
 * returns a newly constructed presenter. create and newInstance are static entry points that
 * respectively wrap the providers and run only the constructor.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class TobaccoMarkingPresenter_Factory<V extends TobaccoMarkingMvpView>
    implements Factory<TobaccoMarkingPresenter<V>> {
  /**
   * Providers are stored and queried inside get(), so each presenter receives whatever they return
   * at creation time.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TobaccoMarkingPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public TobaccoMarkingPresenter<V> get() {
    // The constructor runs before the three field injections, so the injected fields are still
    // null during construction.
    TobaccoMarkingPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    TobaccoMarkingPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    TobaccoMarkingPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    TobaccoMarkingPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends TobaccoMarkingMvpView> TobaccoMarkingPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Only the providers are stored here, and no presenter exists until get() is called.
    return new TobaccoMarkingPresenter_Factory<V>(compositeDisposableProvider, nomenclatureRepositoryProvider, kassaServiceProvider, preferencesHelperProvider);
  }

  public static <V extends TobaccoMarkingMvpView> TobaccoMarkingPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    // Runs only the constructor, so a presenter made this way has null repository, service and
    // preferences fields until they are injected separately.
    return new TobaccoMarkingPresenter<V>(compositeDisposable);
  }
}
