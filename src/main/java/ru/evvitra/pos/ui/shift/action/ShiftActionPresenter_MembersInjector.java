/*
 * Sets the seven injectable fields of a ShiftActionPresenter from providers. injectMembers takes
 * one value from each provider on every call and passes it to a matching static setter, which
 * writes it straight into the presenter's field. The setters can also be called on their own to
 * set a single field. Nothing is cached here, so each call asks the providers again, and calling
 * it twice on the same presenter overwrites every field.
 */
package ru.evvitra.pos.ui.shift.action;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.shift.ShiftHelper;

/**
 * Holds one provider per target field; the type parameter only carries the presenter's view type
 * through and has no effect at run time.
 */
public final class ShiftActionPresenter_MembersInjector<V extends ShiftActionMvpView> implements MembersInjector<ShiftActionPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ShiftHelper> shiftHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  public ShiftActionPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider, Provider<AuthService> authServiceProvider,
      Provider<ShiftHelper> shiftHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
    this.shiftHelperProvider = shiftHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
  }

  /**
   * Static entry point that only forwards the seven providers to the constructor; no provider is
   * queried until injectMembers runs.
   */
  public static <V extends ShiftActionMvpView> MembersInjector<ShiftActionPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<AuthService> authServiceProvider, Provider<ShiftHelper> shiftHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {  
    return new ShiftActionPresenter_MembersInjector<V>(kassaServiceProvider, contextProvider, authServiceProvider, shiftHelperProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider);
  }

  @Override
  public void injectMembers(ShiftActionPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectShiftHelper(instance, shiftHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
  }

  /**
   * Each static setter writes the field directly, so the presenter's fields must be visible from
   * this package; a null value is stored as given.
   */
  public static <V extends ShiftActionMvpView> void injectKassaService(
      ShiftActionPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * Stores whatever context the provider hands over; which context that is depends on how the
   * provider is bound.
   */
  public static <V extends ShiftActionMvpView> void injectContext(
      ShiftActionPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends ShiftActionMvpView> void injectAuthService(
      ShiftActionPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends ShiftActionMvpView> void injectShiftHelper(
      ShiftActionPresenter<V> instance, ShiftHelper shiftHelper) {
    instance.shiftHelper = shiftHelper;
  }

  public static <V extends ShiftActionMvpView> void injectPreferencesHelper(
      ShiftActionPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends ShiftActionMvpView> void injectReceiptRepository(
      ShiftActionPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static <V extends ShiftActionMvpView> void injectShiftStorage(
      ShiftActionPresenter<V> instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }
}
