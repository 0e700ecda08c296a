/*
 * Builds OrderPayPresenter instances for Dagger. get first calls the constructor with a
 * CompositeDisposable, through newInstance. It then sets the eight @Inject fields through
 * OrderPayPresenter_MembersInjector's static setters. Each get asks every provider again, so
 * whether the presenters share services depends only on how those providers are scoped. The
 * constructor and create only store providers and resolve nothing.
 */
package ru.evvitra.pos.ui.orders.pay;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class OrderPayPresenter_Factory<V extends OrderPayMvpView> implements Factory<OrderPayPresenter<V>> {
  /**
   * Used only for the constructor argument; every other provider feeds a field setter.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * No provider is called here, so a missing binding surfaces only when get runs.
   */
  public OrderPayPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<MyNavigator> appNavigatorProvider,
      Provider<AuthService> authServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public OrderPayPresenter<V> get() {
    // Constructor injection runs before field injection, so the injected fields are still null
    // inside the presenter's constructor. A constructor that uses one of them would fail.
    OrderPayPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    // Fields are injected in declaration order, one provider call each; a new @Inject field needs
    // a matching provider, parameter and setter call both here and in the members injector.
    OrderPayPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderPayPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    OrderPayPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    OrderPayPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    OrderPayPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    OrderPayPresenter_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    OrderPayPresenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    OrderPayPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; it exists so that callers get V inferred instead of spelling it
   * out.
   */
  public static <V extends OrderPayMvpView> OrderPayPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<MyNavigator> appNavigatorProvider,
      Provider<AuthService> authServiceProvider) {
    return new OrderPayPresenter_Factory<>(
        compositeDisposableProvider,
        contextProvider,
        kassaServiceProvider,
        preferencesHelperProvider,
        nomenclatureRepositoryProvider,
        schedulerFactoryProvider,
        paymentSystemFactoryProvider,
        appNavigatorProvider,
        authServiceProvider);
  }

  public static <V extends OrderPayMvpView> OrderPayPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new OrderPayPresenter<>(compositeDisposable);
  }
}
