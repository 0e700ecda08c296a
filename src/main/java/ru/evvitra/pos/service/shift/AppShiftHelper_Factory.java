/*
 * Builds AppShiftHelper instances for Dagger. The AppShiftHelper constructor takes only a Context,
 * so get() first constructs the object through newInstance and then fills its four remaining
 * dependencies through the static setters of AppShiftHelper_MembersInjector. Each provider is
 * queried once per get() call, so whether those dependencies are shared depends on the providers
 * themselves.
 */
package ru.evvitra.pos.service.shift;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;

public final class AppShiftHelper_Factory implements Factory<AppShiftHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public AppShiftHelper_Factory(Provider<Context> contextProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public AppShiftHelper get() {
    // The fields set below are assigned only after the constructor returns, so none of them is
    // available inside the AppShiftHelper constructor.
    AppShiftHelper instance = newInstance(contextProvider.get());
    AppShiftHelper_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    AppShiftHelper_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    AppShiftHelper_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    AppShiftHelper_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public static AppShiftHelper_Factory create(Provider<Context> contextProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new AppShiftHelper_Factory(contextProvider, shiftStorageProvider, preferencesHelperProvider, authServiceProvider, receiptRepositoryProvider);
  }

  /**
   * Constructs the object with only the Context and leaves the injected fields unset until the
   * member setters run.
   */
  public static AppShiftHelper newInstance(Context context) {
    return new AppShiftHelper(context);
  }
}
