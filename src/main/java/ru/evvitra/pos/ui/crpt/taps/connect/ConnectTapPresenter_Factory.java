/*
 * Builds a ConnectTapPresenter: it creates the presenter with the CompositeDisposable from its
 * provider, then fills the five field dependencies through the member injector's static setters.
 * Each get call asks every provider again, so whether instances are shared depends on what each
 * provider returns. create only bundles the providers, and newInstance only calls the constructor.
 */
package ru.evvitra.pos.ui.crpt.taps.connect;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.marking.tap.TapService;

public final class ConnectTapPresenter_Factory<V extends ConnectTapMvpView> implements Factory<ConnectTapPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TapService> tapServiceProvider;

  private final Provider<EgaisService> egaisServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ConnectTapPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TapService> tapServiceProvider, Provider<EgaisService> egaisServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.tapServiceProvider = tapServiceProvider;
    this.egaisServiceProvider = egaisServiceProvider;
    this.contextProvider = contextProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ConnectTapPresenter<V> get() {
    // The constructor runs first, so the presenter's service fields stay null until the five
    // assignments below have run.
    ConnectTapPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    ConnectTapPresenter_MembersInjector.injectTapService(instance, tapServiceProvider.get());
    ConnectTapPresenter_MembersInjector.injectEgaisService(instance, egaisServiceProvider.get());
    ConnectTapPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ConnectTapPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    ConnectTapPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Takes providers in the same order as the constructor; V is picked by the caller, since none of
   * the providers depends on it.
   */
  public static <V extends ConnectTapMvpView> ConnectTapPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TapService> tapServiceProvider, Provider<EgaisService> egaisServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ConnectTapPresenter_Factory<V>(compositeDisposableProvider, tapServiceProvider, egaisServiceProvider, contextProvider, nomenclatureRepositoryProvider, preferencesHelperProvider);
  }

  /**
   * Builds a presenter without field injection; anyone calling it directly must set the five
   * fields before onViewInitialized, which reads preferencesHelper, egaisService, tapService and
   * nomenclatureRepository.
   */
  public static <V extends ConnectTapMvpView> ConnectTapPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ConnectTapPresenter<V>(compositeDisposable);
  }
}
