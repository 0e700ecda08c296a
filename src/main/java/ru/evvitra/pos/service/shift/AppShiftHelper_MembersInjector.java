/*
 * Assigns AppShiftHelper's ShiftStorage, PreferencesHelper, AuthService and ReceiptRepository
 * fields from outside the class. injectMembers takes one value from each provider and hands it to
 * the matching static setter. AppShiftHelper_Factory calls those same static setters right after
 * construction, so both paths set the same fields in the same order. The setters write the fields
 * directly, so those fields must stay visible within this package.
 */
package ru.evvitra.pos.service.shift;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;

public final class AppShiftHelper_MembersInjector implements MembersInjector<AppShiftHelper> {
  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public AppShiftHelper_MembersInjector(Provider<ShiftStorage> shiftStorageProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.shiftStorageProvider = shiftStorageProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<AppShiftHelper> create(
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new AppShiftHelper_MembersInjector(shiftStorageProvider, preferencesHelperProvider, authServiceProvider, receiptRepositoryProvider);
  }

  /**
   * Can be applied to an already built instance; each call fetches new values from the providers
   * and overwrites whatever the four fields held.
   */
  @Override
  public void injectMembers(AppShiftHelper instance) {
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
  }

  /**
   * There is no null check here or in the other setters, so whatever value is passed, including
   * null, replaces the current field.
   */
  public static void injectShiftStorage(AppShiftHelper instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static void injectPreferencesHelper(AppShiftHelper instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectAuthService(AppShiftHelper instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectReceiptRepository(AppShiftHelper instance,
      ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }
}
