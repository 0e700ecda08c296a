/*
 * Fills the nine non-constructor dependencies of a CheckPresenter that already exists.
 * injectMembers asks each provider for one value and passes it to a static setter, and each setter
 * assigns exactly one field of the presenter. CheckPresenter_Factory.get calls the same static
 * setters right after it constructs a presenter, so both paths end with the same fields set in the
 * same order. The injector keeps only its providers, so it can be reused on any number of
 * presenters.
 */
package ru.evvitra.pos.ui.check;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;

/**
 * Unlike the factory, this type never creates a presenter; it only writes into one that is handed
 * to it.
 */
public final class CheckPresenter_MembersInjector<V extends CheckMvpView> implements MembersInjector<CheckPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public CheckPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<MyNavigator> appNavigatorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static <V extends CheckMvpView> MembersInjector<CheckPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<MyNavigator> appNavigatorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    return new CheckPresenter_MembersInjector<V>(kassaServiceProvider, contextProvider, deviceRepositoryProvider, preferencesHelperProvider, authServiceProvider, apiHelperProvider, shiftStorageProvider, appNavigatorProvider, paymentSystemFactoryProvider);
  }

  /**
   * Each provider is called exactly once per injection. Calling this twice on the same presenter
   * replaces every field with whatever the providers return the second time. If a provider throws,
   * the fields set before it keep their new values and the later ones keep their old ones.
   */
  @Override
  public void injectMembers(CheckPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
  }

  /**
   * The static setters write the presenter's fields directly, which only compiles because those
   * fields are not private and this class is in the same package as CheckPresenter.
   */
  public static <V extends CheckMvpView> void injectKassaService(CheckPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * No null check is done here or in any other setter; whatever the provider returned is stored as
   * is.
   */
  public static <V extends CheckMvpView> void injectContext(CheckPresenter<V> instance,
      Context context) {
    instance.context = context;
  }

  public static <V extends CheckMvpView> void injectDeviceRepository(CheckPresenter<V> instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static <V extends CheckMvpView> void injectPreferencesHelper(CheckPresenter<V> instance,
      PreferencesHelper preferencesHelper) {
    // Every setter has the same shape: one assignment with no side effects, so the order between
    // them only matters if a provider's get has side effects.
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends CheckMvpView> void injectAuthService(CheckPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends CheckMvpView> void injectApiHelper(CheckPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends CheckMvpView> void injectShiftStorage(CheckPresenter<V> instance,
      ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static <V extends CheckMvpView> void injectAppNavigator(CheckPresenter<V> instance,
      MyNavigator appNavigator) {
    // The field is named appNavigator but holds a MyNavigator; the setter name follows the field,
    // not the type.
    instance.appNavigator = appNavigator;
  }

  public static <V extends CheckMvpView> void injectPaymentSystemFactory(
      CheckPresenter<V> instance, PaymentSystemFactory paymentSystemFactory) {
    // Last in the injection order in both injectMembers and CheckPresenter_Factory.get.
    instance.paymentSystemFactory = paymentSystemFactory;
  }
}
