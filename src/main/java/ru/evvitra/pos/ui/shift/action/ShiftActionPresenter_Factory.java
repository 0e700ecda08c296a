/*
 * Builds ShiftActionPresenter instances. get() first constructs one with a CompositeDisposable
 * from its provider. It then sets the seven injected fields through
 * ShiftActionPresenter_MembersInjector, calling get() on each provider every time. create wraps a
 * set of providers into a factory, while newInstance only runs the constructor. The type parameter
 * V passes through unchanged, so one factory serves any ShiftActionMvpView subtype.
 */
package ru.evvitra.pos.ui.shift.action;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.shift.ShiftHelper;

public final class ShiftActionPresenter_Factory<V extends ShiftActionMvpView> implements Factory<ShiftActionPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ShiftHelper> shiftHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  public ShiftActionPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<AuthService> authServiceProvider, Provider<ShiftHelper> shiftHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    // The providers are only stored here. Nothing is resolved until get() is called, so building
    // the factory has no side effects on the dependencies.
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
    this.shiftHelperProvider = shiftHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
  }

  @Override
  public ShiftActionPresenter<V> get() {
    // The constructor runs before any field is set. Anything the constructor or BasePresenter does
    // at that point sees the seven injected fields still null.
    ShiftActionPresenter<V> instance = new ShiftActionPresenter<V>(compositeDisposableProvider.get());
    // Each provider is queried once per get(). The provider's scoping therefore decides whether
    // two presenters share a KassaService, AuthService or storage object, or each get their own.
    ShiftActionPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ShiftActionPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ShiftActionPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    ShiftActionPresenter_MembersInjector.injectShiftHelper(instance, shiftHelperProvider.get());
    ShiftActionPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    ShiftActionPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    ShiftActionPresenter_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    return instance;
  }

  /**
   * This static entry point takes the same eight providers as the constructor and returns a
   * factory whose V is inferred at the call site.
   */
  public static <V extends ShiftActionMvpView> ShiftActionPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<AuthService> authServiceProvider, Provider<ShiftHelper> shiftHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    return new ShiftActionPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, contextProvider, authServiceProvider, shiftHelperProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider);
  }

  public static <V extends ShiftActionMvpView> ShiftActionPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ShiftActionPresenter<V>(compositeDisposable);
  }
}
