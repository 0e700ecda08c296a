/*
 * Builds EditPlanQuantityPresenter instances for Dagger. The constructor receives only the
 * CompositeDisposable, and the six @Inject fields are filled afterwards through
 * EditPlanQuantityPresenter_MembersInjector. Every call to get asks each provider again, so
 * whether services are shared between presenters depends on how the providers are bound. create
 * wraps a set of providers in a factory, while newInstance builds a presenter from its constructor
 * argument alone.
 */
package ru.evvitra.pos.ui.plan.edit;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.plans.ProductionPlanService;

public final class EditPlanQuantityPresenter_Factory<V extends EditPlanQuantityMvpView> implements Factory<EditPlanQuantityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<ProductionPlanService> planServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public EditPlanQuantityPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<ProductionPlanService> planServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.authServiceProvider = authServiceProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.planServiceProvider = planServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EditPlanQuantityPresenter<V> get() {
    // Construction comes first and member injection follows; the presenter's service fields are
    // null until the last inject call returns.
    EditPlanQuantityPresenter<V> instance = new EditPlanQuantityPresenter<V>(compositeDisposableProvider.get());
    EditPlanQuantityPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    EditPlanQuantityPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    EditPlanQuantityPresenter_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    EditPlanQuantityPresenter_MembersInjector.injectPlanService(instance, planServiceProvider.get());
    EditPlanQuantityPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    EditPlanQuantityPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    return instance;
  }

  public static <V extends EditPlanQuantityMvpView> EditPlanQuantityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<ProductionPlanService> planServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new EditPlanQuantityPresenter_Factory<V>(compositeDisposableProvider, authServiceProvider, receiptRepositoryProvider, shiftStorageProvider, planServiceProvider, preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Leaves all six injected fields null; they must be injected before any method that touches the
   * services is called.
   */
  public static <V extends EditPlanQuantityMvpView> EditPlanQuantityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EditPlanQuantityPresenter<V>(compositeDisposable);
  }
}
