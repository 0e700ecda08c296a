/*
 * Dagger factory for AppRemaindersService. It stores five providers, and on each get() it resolves
 * them and calls the service constructor through newInstance. That constructor creates an executor
 * and schedules polling, so each call to get() or newInstance starts another independent polling
 * loop.
 */
package ru.evvitra.pos.service.remainders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;

/**
 * Stores providers rather than values, so dependencies resolve only when get() runs.
 */
public final class AppRemaindersService_Factory implements Factory<AppRemaindersService> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public AppRemaindersService_Factory(Provider<Context> contextProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public AppRemaindersService get() {
    // Nothing is cached here: each call queries all five providers and builds a new service.
    return newInstance(contextProvider.get(), apiHelperProvider.get(), preferencesHelperProvider.get(), kassaServiceProvider.get(), nomenclatureRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no service is created yet.
   */
  public static AppRemaindersService_Factory create(Provider<Context> contextProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new AppRemaindersService_Factory(contextProvider, apiHelperProvider, preferencesHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider);
  }

  /**
   * Builds the service from ready values; this alone starts its polling schedule.
   */
  public static AppRemaindersService newInstance(Context context, ApiHelper apiHelper,
      PreferencesHelper preferencesHelper, KassaService kassaService,
      NomenclatureRepository nomenclatureRepository) {
    return new AppRemaindersService(context, apiHelper, preferencesHelper, kassaService, nomenclatureRepository);
  }
}
