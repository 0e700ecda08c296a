/*
 * Builds a TransfersReportFiltersPresenter for Dagger in two phases. The constructor receives the
 * disposable container, the auth service and the preferences. The store, tag and nomenclature
 * repositories are then written into its fields through the static helpers of
 * TransfersReportFiltersPresenter_MembersInjector. The factory keeps one provider per dependency
 * and asks each of them for a value on every get() call, so each call yields a new, fully wired
 * presenter.
 */
package ru.evvitra.pos.ui.transfers.filter;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;

public final class TransfersReportFiltersPresenter_Factory<V extends TransfersReportFiltersMvpView> implements Factory<TransfersReportFiltersPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public TransfersReportFiltersPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public TransfersReportFiltersPresenter<V> get() {
    // Each get() draws exactly one value from every provider and creates a separate presenter.
    // Whether those values are shared between presenters depends on the scopes of the providers.
    TransfersReportFiltersPresenter<V> instance = newInstance(compositeDisposableProvider.get(), authServiceProvider.get(), preferencesHelperProvider.get());
    // The repositories are not constructor arguments, so they stay null until these three lines
    // run. Code in the presenter's constructor cannot rely on them.
    TransfersReportFiltersPresenter_MembersInjector.injectStoreRepository(instance, storeRepositoryProvider.get());
    TransfersReportFiltersPresenter_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
    TransfersReportFiltersPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public static <V extends TransfersReportFiltersMvpView> TransfersReportFiltersPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new TransfersReportFiltersPresenter_Factory<V>(compositeDisposableProvider, authServiceProvider, preferencesHelperProvider, storeRepositoryProvider, tagRepositoryProvider, nomenclatureRepositoryProvider);
  }

  /**
   * Constructs the presenter with only its three constructor dependencies. A caller using this
   * method directly must still inject the three repository fields, as get() does.
   */
  public static <V extends TransfersReportFiltersMvpView> TransfersReportFiltersPresenter<V> newInstance(
      CompositeDisposable compositeDisposable, AuthService authService,
      PreferencesHelper preferencesHelper) {
    return new TransfersReportFiltersPresenter<V>(compositeDisposable, authService, preferencesHelper);
  }
}
