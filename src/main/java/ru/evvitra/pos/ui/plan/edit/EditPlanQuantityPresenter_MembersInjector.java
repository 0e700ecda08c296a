/*
 * Sets six dependencies on an EditPlanQuantityPresenter through Dagger's MembersInjector contract.
 * The constructor, or create, keeps one Provider per dependency. injectMembers takes a value from
 * each provider and writes it straight into the presenter's field through the matching static
 * inject method. The static methods can also be called alone to set a single field. They assign
 * the presenter's fields directly, so those fields must be reachable from this package.
 */
package ru.evvitra.pos.ui.plan.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.plans.ProductionPlanService;

public final class EditPlanQuantityPresenter_MembersInjector<V extends EditPlanQuantityMvpView>
    implements MembersInjector<EditPlanQuantityPresenter<V>> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<ProductionPlanService> planServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public EditPlanQuantityPresenter_MembersInjector(
      Provider<AuthService> authServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<ProductionPlanService> planServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.authServiceProvider = authServiceProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.planServiceProvider = planServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. The type
   * parameter V lets one injector serve a presenter bound to any EditPlanQuantityMvpView subtype.
   */
  public static <V extends EditPlanQuantityMvpView> MembersInjector<EditPlanQuantityPresenter<V>> create(
      Provider<AuthService> authServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<ProductionPlanService> planServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new EditPlanQuantityPresenter_MembersInjector<V>(authServiceProvider, receiptRepositoryProvider, shiftStorageProvider, planServiceProvider, preferencesHelperProvider, apiHelperProvider);
  }

  @Override
  public void injectMembers(EditPlanQuantityPresenter<V> instance) {
    injectAuthService(instance, authServiceProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectPlanService(instance, planServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
  }

  /**
   * Each static inject method does one plain field write with no null check, so passing null
   * clears that field.
   */
  public static <V extends EditPlanQuantityMvpView> void injectAuthService(
      EditPlanQuantityPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends EditPlanQuantityMvpView> void injectReceiptRepository(
      EditPlanQuantityPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static <V extends EditPlanQuantityMvpView> void injectShiftStorage(
      EditPlanQuantityPresenter<V> instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static <V extends EditPlanQuantityMvpView> void injectPlanService(
      EditPlanQuantityPresenter<V> instance, ProductionPlanService planService) {
    instance.planService = planService;
  }

  public static <V extends EditPlanQuantityMvpView> void injectPreferencesHelper(
      EditPlanQuantityPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends EditPlanQuantityMvpView> void injectApiHelper(
      EditPlanQuantityPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }
}
