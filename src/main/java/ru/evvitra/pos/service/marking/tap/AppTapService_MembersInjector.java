/*
 * Sets the four field-injected dependencies of AppTapService, which its constructor does not take.
 * injectMembers pulls one value from each provider and assigns it. The static inject methods let
 * AppTapService_Factory set each field directly after construction. They write package-private
 * fields, so this class must stay in AppTapService's package.
 */
package ru.evvitra.pos.service.marking.tap;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.egais.EgaisService;

public final class AppTapService_MembersInjector implements MembersInjector<AppTapService> {
  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<EgaisService> egaisServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  public AppTapService_MembersInjector(
      Provider<TapRepository> tapRepositoryProvider,
      Provider<EgaisService> egaisServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.egaisServiceProvider = egaisServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.shiftStorageProvider = shiftStorageProvider;
  }

  public static MembersInjector<AppTapService> create(
      Provider<TapRepository> tapRepositoryProvider,
      Provider<EgaisService> egaisServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    return new AppTapService_MembersInjector(
        tapRepositoryProvider, egaisServiceProvider, preferencesHelperProvider, shiftStorageProvider);
  }

  @Override
  public void injectMembers(AppTapService instance) {
    // Each call asks every provider again, so calling it twice may replace the fields with new
    // objects, depending on provider scope.
    injectTapRepository(instance, tapRepositoryProvider.get());
    injectEgaisService(instance, egaisServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectTapRepository(AppTapService instance, TapRepository tapRepository) {
    instance.tapRepository = tapRepository;
  }

  public static void injectEgaisService(AppTapService instance, EgaisService egaisService) {
    instance.egaisService = egaisService;
  }

  public static void injectPreferencesHelper(AppTapService instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectShiftStorage(AppTapService instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }
}
