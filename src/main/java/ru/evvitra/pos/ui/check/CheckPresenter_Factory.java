/*
 * Builds a CheckPresenter in two stages: it calls the constructor with only the
 * CompositeDisposable, then assigns the other nine dependencies to fields through the static
 * setters of CheckPresenter_MembersInjector. The factory holds nothing but its ten providers and
 * keeps no state between calls. Every get call asks every provider for a value again, so whether
 * two presenters share a service depends only on how each provider is scoped.
 */
package ru.evvitra.pos.ui.check;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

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
 * V is bounded by CheckMvpView so that one factory class can serve a presenter bound to any view
 * type; because of erasure it has no effect on what get builds at runtime.
 */
public final class CheckPresenter_Factory<V extends CheckMvpView> implements Factory<CheckPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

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
   * The constructor only stores the providers and calls none of them, so no dependency is resolved
   * until get runs.
   */
  public CheckPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<MyNavigator> appNavigatorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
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

  @Override
  public CheckPresenter<V> get() {
    // The constructor has to run first, since the disposable is its only argument; every injected
    // field is still null at that point, so the CheckPresenter constructor cannot use any of them.
    CheckPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // Each of these calls pulls one value and writes one field. If a provider throws partway
    // through, the half-filled instance is never returned.
    CheckPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    CheckPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    CheckPresenter_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
    CheckPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    CheckPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    CheckPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    CheckPresenter_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    CheckPresenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    CheckPresenter_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    // By this point all nine field injections have completed, in the same order that
    // CheckPresenter_MembersInjector.injectMembers uses.
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor; V is inferred at the call site.
   */
  public static <V extends CheckMvpView> CheckPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<MyNavigator> appNavigatorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    return new CheckPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, contextProvider, deviceRepositoryProvider, preferencesHelperProvider, authServiceProvider, apiHelperProvider, shiftStorageProvider, appNavigatorProvider, paymentSystemFactoryProvider);
  }

  /**
   * Returns a presenter with only the disposable set. A caller that uses this directly must inject
   * the remaining fields itself, for example with CheckPresenter_MembersInjector.injectMembers, or
   * those fields stay null.
   */
  public static <V extends CheckMvpView> CheckPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new CheckPresenter<V>(compositeDisposable);
  }
}
