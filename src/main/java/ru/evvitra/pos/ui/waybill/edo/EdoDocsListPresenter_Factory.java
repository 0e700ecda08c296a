/*
 * Builds EdoDocsListPresenter instances for dependency injection. The constructor keeps four
 * providers. Each get() call creates a presenter through its constructor with a
 * CompositeDisposable, then sets its KassaService, PreferencesHelper and StoreRepository fields
 * through the static helpers of EdoDocsListPresenter_MembersInjector. Those three are filled only
 * after construction, so the presenter's constructor can use only the disposable. Each get() asks
 * every provider once, so whether presenters share dependencies depends on the providers.
 */
package ru.evvitra.pos.ui.waybill.edo;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class EdoDocsListPresenter_Factory<V extends EdoDocsListMvpView>
    implements Factory<EdoDocsListPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  public EdoDocsListPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public EdoDocsListPresenter<V> get() {
    // The instance must exist before its fields can be assigned, so construction comes first.
    // Called on its own, newInstance returns a presenter whose three injected fields are still
    // null.
    EdoDocsListPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    EdoDocsListPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    EdoDocsListPresenter_MembersInjector.injectPreferencesHelper(instance,
        preferencesHelperProvider.get());
    EdoDocsListPresenter_MembersInjector.injectStoreRepository(instance,
        storeRepositoryProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. The view type V is chosen by the caller, because nothing
   * the factory holds depends on it.
   */
  public static <V extends EdoDocsListMvpView> EdoDocsListPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new EdoDocsListPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, preferencesHelperProvider, storeRepositoryProvider);
  }

  public static <V extends EdoDocsListMvpView> EdoDocsListPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EdoDocsListPresenter<V>(compositeDisposable);
  }
}
