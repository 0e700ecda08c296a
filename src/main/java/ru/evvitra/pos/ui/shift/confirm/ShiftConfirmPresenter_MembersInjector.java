/*
 * Fills the dependency fields of a ShiftConfirmPresenter from eight providers held since
 * construction. injectMembers takes one value from each of seven providers and writes it straight
 * into the matching presenter field. The TapService provider is instead wrapped in a Lazy, so that
 * service is only obtained when the presenter first asks for it. Each static inject method writes
 * a single field and can be called on its own with a ready value. The presenter fields are
 * assigned directly, so they must stay visible from this package.
 */
package ru.evvitra.pos.ui.shift.confirm;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.shift.ShiftHelper;

/**
 * The type parameter only carries the presenter's view type through; no method here depends on
 * which view is used.
 */
public final class ShiftConfirmPresenter_MembersInjector<V extends ShiftConfirmMvpView> implements MembersInjector<ShiftConfirmPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ShiftHelper> shiftHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  /**
   * Unlike the other providers, this one is never read by injectMembers directly; it is only
   * handed to DoubleCheck.lazy.
   */
  private final Provider<TapService> tapServiceLazyProvider;

  public ShiftConfirmPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<ShiftHelper> shiftHelperProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<TapService> tapServiceLazyProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.shiftHelperProvider = shiftHelperProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.tapServiceLazyProvider = tapServiceLazyProvider;
  }

  /**
   * Static factory that does the same as the constructor, keeping the generic view type from the
   * call site.
   */
  public static <V extends ShiftConfirmMvpView> MembersInjector<ShiftConfirmPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ShiftHelper> shiftHelperProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<TapService> tapServiceLazyProvider) {
    return new ShiftConfirmPresenter_MembersInjector<V>(kassaServiceProvider, authServiceProvider, shiftHelperProvider, contextProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider, tapServiceLazyProvider);
  }

  /**
   * Fields are written in a fixed sequence, but no assignment reads another, so reordering changes
   * nothing. Whether get() returns a shared or a new object is decided by each provider's scoping,
   * not here.
   */
  @Override
  public void injectMembers(ShiftConfirmPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectShiftHelper(instance, shiftHelperProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
    // A new Lazy is built on every call, so each presenter gets its own. The first get() on it
    // calls the provider, and later calls return that same memoized TapService.
    injectTapServiceLazy(instance, DoubleCheck.lazy(tapServiceLazyProvider));
  }

  /**
   * Plain field setters with no null check; a null argument is stored as is.
   */
  public static <V extends ShiftConfirmMvpView> void injectKassaService(
      ShiftConfirmPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends ShiftConfirmMvpView> void injectAuthService(
      ShiftConfirmPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends ShiftConfirmMvpView> void injectShiftHelper(
      ShiftConfirmPresenter<V> instance, ShiftHelper shiftHelper) {
    instance.shiftHelper = shiftHelper;
  }

  public static <V extends ShiftConfirmMvpView> void injectContext(
      ShiftConfirmPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends ShiftConfirmMvpView> void injectPreferencesHelper(
      ShiftConfirmPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends ShiftConfirmMvpView> void injectReceiptRepository(
      ShiftConfirmPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static <V extends ShiftConfirmMvpView> void injectShiftStorage(
      ShiftConfirmPresenter<V> instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static <V extends ShiftConfirmMvpView> void injectTapServiceLazy(
      ShiftConfirmPresenter<V> instance, Lazy<TapService> tapServiceLazy) {
    instance.tapServiceLazy = tapServiceLazy;
  }
}
