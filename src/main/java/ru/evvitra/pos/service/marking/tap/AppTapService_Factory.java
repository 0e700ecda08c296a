/*
 * Builds AppTapService instances for Dagger. get() calls the constructor with six values from its
 * providers, then sets the four field-injected dependencies through AppTapService_MembersInjector.
 * create only wraps the eight providers, and newInstance runs the constructor alone, which leaves
 * tapRepository, egaisService, preferencesHelper and shiftStorage null until they are injected.
 */
package ru.evvitra.pos.service.marking.tap;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.TrueApiHelper;
import ru.evvitra.pos.service.egais.EgaisService;

public final class AppTapService_Factory implements Factory<AppTapService> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TrueApiHelper> trueApiHelperProvider;

  private final Provider<EgaisService> egaisServiceProvider;

  private final Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  /**
   * Used only for field injection, since the constructor takes neither value.
   */
  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  public AppTapService_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<TrueApiHelper> trueApiHelperProvider,
      Provider<EgaisService> egaisServiceProvider,
      Provider<CrptDocumentRepository> crptDocumentRepositoryProvider,
      Provider<TapRepository> tapRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.gsonProvider = gsonProvider;
    this.trueApiHelperProvider = trueApiHelperProvider;
    this.egaisServiceProvider = egaisServiceProvider;
    this.crptDocumentRepositoryProvider = crptDocumentRepositoryProvider;
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
  }

  @Override
  public AppTapService get() {
    // The constructor already starts the background sending schedule here, before any field below
    // is set.
    AppTapService instance =
        newInstance(
            contextProvider.get(),
            preferencesHelperProvider.get(),
            gsonProvider.get(),
            trueApiHelperProvider.get(),
            egaisServiceProvider.get(),
            crptDocumentRepositoryProvider.get());
    AppTapService_MembersInjector.injectTapRepository(instance, tapRepositoryProvider.get());
    // egaisServiceProvider and preferencesHelperProvider are asked a second time. Whether that
    // yields the same object the constructor got depends on the provider's scope.
    AppTapService_MembersInjector.injectEgaisService(instance, egaisServiceProvider.get());
    AppTapService_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    // The fields are set in the same order as in AppTapService_MembersInjector.injectMembers.
    AppTapService_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    return instance;
  }

  /**
   * Stores the providers but obtains nothing from them until get() is called.
   */
  public static AppTapService_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<TrueApiHelper> trueApiHelperProvider,
      Provider<EgaisService> egaisServiceProvider,
      Provider<CrptDocumentRepository> crptDocumentRepositoryProvider,
      Provider<TapRepository> tapRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    return new AppTapService_Factory(contextProvider, preferencesHelperProvider, gsonProvider,
        trueApiHelperProvider, egaisServiceProvider, crptDocumentRepositoryProvider,
        tapRepositoryProvider, shiftStorageProvider);
  }

  /**
   * Construction without injection, so callers must set the four fields before using tap methods,
   * which would otherwise fail on null.
   */
  public static AppTapService newInstance(Context context, PreferencesHelper preferencesHelper,
      Gson gson, TrueApiHelper trueApiHelper, EgaisService egaisService,
      CrptDocumentRepository crptDocumentRepository) {
    return new AppTapService(context, preferencesHelper, gson, trueApiHelper, egaisService,
        crptDocumentRepository);
  }
}
