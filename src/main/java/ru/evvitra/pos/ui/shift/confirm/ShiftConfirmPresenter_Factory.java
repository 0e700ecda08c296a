/*
 * Builds ShiftConfirmPresenter instances for Dagger. Each get() call creates a new presenter
 * through its constructor with a CompositeDisposable, then fills the injected fields from the
 * stored providers. The providers are kept from construction and queried on every get(), so
 * whether dependencies are shared between presenters depends on those providers, not on this
 * class.
 */
package ru.evvitra.pos.ui.shift.confirm;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.shift.ShiftHelper;

/**
 * V only types the produced presenter; the factory never touches a view.
 */
public final class ShiftConfirmPresenter_Factory<V extends ShiftConfirmMvpView> implements Factory<ShiftConfirmPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ShiftHelper> shiftHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  /**
   * Kept as a plain Provider even though the presenter field is a Lazy; get() does the wrapping.
   */
  private final Provider<TapService> tapServiceLazyProvider;

  public ShiftConfirmPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<ShiftHelper> shiftHelperProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<TapService> tapServiceLazyProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.shiftHelperProvider = shiftHelperProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.tapServiceLazyProvider = tapServiceLazyProvider;
  }

  @Override
  public ShiftConfirmPresenter<V> get() {
    // Constructor injection comes first and field injection after it, so the injected fields are
    // still null while the presenter and BasePresenter constructors run.
    ShiftConfirmPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    ShiftConfirmPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ShiftConfirmPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    ShiftConfirmPresenter_MembersInjector.injectShiftHelper(instance, shiftHelperProvider.get());
    ShiftConfirmPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ShiftConfirmPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    ShiftConfirmPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    ShiftConfirmPresenter_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    // DoubleCheck.lazy wraps the provider so TapService is requested only on the first Lazy.get()
    // and that instance is reused by this presenter afterwards. Each get() call makes a new Lazy,
    // so separate presenters do not share it through this wrapper.
    ShiftConfirmPresenter_MembersInjector.injectTapServiceLazy(instance, DoubleCheck.lazy(tapServiceLazyProvider));
    return instance;
  }

  /**
   * Static entry point that takes the same providers as the constructor and returns a new factory.
   */
  public static <V extends ShiftConfirmMvpView> ShiftConfirmPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<ShiftHelper> shiftHelperProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<TapService> tapServiceLazyProvider) {
    return new ShiftConfirmPresenter_Factory<>(compositeDisposableProvider, kassaServiceProvider, authServiceProvider, shiftHelperProvider, contextProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider, tapServiceLazyProvider);
  }

  /**
   * Creates a presenter with only the disposable set. Callers must inject the fields themselves;
   * otherwise the services that doShiftCheck uses stay null.
   */
  public static <V extends ShiftConfirmMvpView> ShiftConfirmPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ShiftConfirmPresenter<>(compositeDisposable);
  }
}
