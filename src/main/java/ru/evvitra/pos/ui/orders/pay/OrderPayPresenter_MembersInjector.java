/*
 * Assigns the eight @Inject fields of OrderPayPresenter for Dagger. CompositeDisposable is absent
 * because it is passed to the constructor instead. injectMembers pulls one value from each stored
 * provider and passes it to a static per-field setter. OrderPayPresenter_Factory calls those same
 * setters directly with its own providers. The setters write the fields directly, so the
 * presenter's injected fields must stay non-private and in this package.
 */
package ru.evvitra.pos.ui.orders.pay;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class OrderPayPresenter_MembersInjector<V extends OrderPayMvpView> implements MembersInjector<OrderPayPresenter<V>> {
  /**
   * One provider per injected field, in the same order as the presenter declares them; V exists
   * only for type checking and has no effect at run time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Stores providers without calling them, so construction cannot fail on an unresolved
   * dependency.
   */
  public OrderPayPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<MyNavigator> appNavigatorProvider,
      Provider<AuthService> authServiceProvider) {
    this.contextProvider = contextProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static alternative to the constructor that lets the compiler infer V for the returned
   * injector.
   */
  public static <V extends OrderPayMvpView> MembersInjector<OrderPayPresenter<V>> create(
      Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<MyNavigator> appNavigatorProvider,
      Provider<AuthService> authServiceProvider) {
    return new OrderPayPresenter_MembersInjector<V>(
        contextProvider,
        kassaServiceProvider,
        preferencesHelperProvider,
        nomenclatureRepositoryProvider,
        schedulerFactoryProvider,
        paymentSystemFactoryProvider,
        appNavigatorProvider,
        authServiceProvider);
  }

  @Override
  public void injectMembers(OrderPayPresenter<V> instance) {
    // Each call resolves every provider once and overwrites all eight fields. Calling it twice on
    // one presenter can swap in new service instances if the providers are unscoped. No dependency
    // is checked for null before it is assigned.
    injectContext(instance, contextProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check; it needs package access to the presenter's field,
   * which is why the setters live in the presenter's package.
   */
  public static <V extends OrderPayMvpView> void injectContext(
      OrderPayPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends OrderPayMvpView> void injectKassaService(
      OrderPayPresenter<V> instance, KassaService kassaService) {
    // The kassa service set here is the one both pay handlers use to start processing.
    instance.kassaService = kassaService;
  }

  public static <V extends OrderPayMvpView> void injectPreferencesHelper(
      OrderPayPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends OrderPayMvpView> void injectNomenclatureRepository(
      OrderPayPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends OrderPayMvpView> void injectSchedulerFactory(
      OrderPayPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  public static <V extends OrderPayMvpView> void injectPaymentSystemFactory(
      OrderPayPresenter<V> instance, PaymentSystemFactory paymentSystemFactory) {
    // This factory decides the card payment path, through its list of integrated systems and its
    // external terminal fallback.
    instance.paymentSystemFactory = paymentSystemFactory;
  }

  public static <V extends OrderPayMvpView> void injectAppNavigator(
      OrderPayPresenter<V> instance, MyNavigator appNavigator) {
    // This navigator is handed to the electronic payment helper when exactly one or no integrated
    // system is found.
    instance.appNavigator = appNavigator;
  }

  public static <V extends OrderPayMvpView> void injectAuthService(
      OrderPayPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }
}
