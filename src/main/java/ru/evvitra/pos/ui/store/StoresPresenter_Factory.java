package ru.evvitra.pos.ui.store;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class StoresPresenter_Factory<V extends StoresMvpView> implements Factory<StoresPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  public StoresPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  /**
   * The order is constructor, then kassaService, preferencesHelper and storeRepository. The fields
   * are still null while the constructor runs, so the constructor cannot use them.
   */
  @Override
  public StoresPresenter<V> get() {
    StoresPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    StoresPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    StoresPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    StoresPresenter_MembersInjector.injectStoreRepository(instance, storeRepositoryProvider.get());
    return instance;
  }

  /**
   * Stores the four providers without calling any of them; nothing is built until get().
   */
  public static <V extends StoresMvpView> StoresPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new StoresPresenter_Factory<>(compositeDisposableProvider, kassaServiceProvider, preferencesHelperProvider, storeRepositoryProvider);
  }

  /**
   * Returns a presenter whose injected fields are all unset; the caller must fill them before use,
   * as get() does.
   */
  public static <V extends StoresMvpView> StoresPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new StoresPresenter<>(compositeDisposable);
  }
}
