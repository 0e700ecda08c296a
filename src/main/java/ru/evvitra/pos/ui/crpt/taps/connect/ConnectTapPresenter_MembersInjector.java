/*
 * Fills the five field dependencies of an existing ConnectTapPresenter from providers; the
 * CompositeDisposable passed to the constructor is not handled here. injectMembers takes one value
 * from each provider in a fixed order and assigns it straight to the matching field. These
 * assignments compile only because the presenter's fields are package-private and this class is in
 * the same package. The presenter factory also calls the static inject methods right after
 * construction.
 */
package ru.evvitra.pos.ui.crpt.taps.connect;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.marking.tap.TapService;

public final class ConnectTapPresenter_MembersInjector<V extends ConnectTapMvpView> implements MembersInjector<ConnectTapPresenter<V>> {
  private final Provider<TapService> tapServiceProvider;

  private final Provider<EgaisService> egaisServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Holds the providers only; no value is fetched until injectMembers runs.
   */
  public ConnectTapPresenter_MembersInjector(Provider<TapService> tapServiceProvider,
      Provider<EgaisService> egaisServiceProvider, Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.tapServiceProvider = tapServiceProvider;
    this.egaisServiceProvider = egaisServiceProvider;
    this.contextProvider = contextProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends ConnectTapMvpView> MembersInjector<ConnectTapPresenter<V>> create(
      Provider<TapService> tapServiceProvider, Provider<EgaisService> egaisServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ConnectTapPresenter_MembersInjector<V>(tapServiceProvider, egaisServiceProvider, contextProvider, nomenclatureRepositoryProvider, preferencesHelperProvider);
  }

  /**
   * Each call fetches a new value from every provider, so running it twice can replace fields with
   * different instances, depending on the providers.
   */
  @Override
  public void injectMembers(ConnectTapPresenter<V> instance) {
    injectTapService(instance, tapServiceProvider.get());
    injectEgaisService(instance, egaisServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Assigns the value exactly as given, null included; the same holds for each inject method
   * below.
   */
  public static <V extends ConnectTapMvpView> void injectTapService(ConnectTapPresenter<V> instance,
      TapService tapService) {
    instance.tapService = tapService;
  }

  public static <V extends ConnectTapMvpView> void injectEgaisService(
      ConnectTapPresenter<V> instance, EgaisService egaisService) {
    instance.egaisService = egaisService;
  }

  public static <V extends ConnectTapMvpView> void injectContext(ConnectTapPresenter<V> instance,
      Context context) {
    instance.context = context;
  }

  public static <V extends ConnectTapMvpView> void injectNomenclatureRepository(
      ConnectTapPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends ConnectTapMvpView> void injectPreferencesHelper(
      ConnectTapPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
