/*
 * Dagger factory that builds AppNomenclatureRepository from four javax.inject Providers kept in
 * final fields. Each get() call asks every provider for a value and constructs a new repository.
 * create wraps the providers, while newInstance takes ready-made dependencies and skips the
 * providers.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AppNomenclatureRepository_Factory implements Factory<AppNomenclatureRepository> {
  private final Provider<NomenclatureDao> nomenclatureDaoProvider;

  private final Provider<TempNomenclatureDao> tempNomenclatureDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppNomenclatureRepository_Factory(Provider<NomenclatureDao> nomenclatureDaoProvider,
      Provider<TempNomenclatureDao> tempNomenclatureDaoProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.nomenclatureDaoProvider = nomenclatureDaoProvider;
    this.tempNomenclatureDaoProvider = tempNomenclatureDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * The providers are read in constructor order: main dao, temporary dao, mapper, then preferences
   * helper. Nothing is cached here, so repeated calls give separate repository instances.
   */
  @Override
  public AppNomenclatureRepository get() {
    return new AppNomenclatureRepository(nomenclatureDaoProvider.get(), tempNomenclatureDaoProvider.get(), modelMapperProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * This only stores the providers; no dependency is requested until get() runs.
   */
  public static AppNomenclatureRepository_Factory create(
      Provider<NomenclatureDao> nomenclatureDaoProvider,
      Provider<TempNomenclatureDao> tempNomenclatureDaoProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppNomenclatureRepository_Factory(nomenclatureDaoProvider, tempNomenclatureDaoProvider, modelMapperProvider, preferencesHelperProvider);
  }

  /**
   * The caller supplies the dependencies directly, so this constructs the repository without going
   * through any provider.
   */
  public static AppNomenclatureRepository newInstance(NomenclatureDao nomenclatureDao,
      TempNomenclatureDao tempNomenclatureDao, ModelMapper modelMapper,
      PreferencesHelper preferencesHelper) {
    return new AppNomenclatureRepository(nomenclatureDao, tempNomenclatureDao, modelMapper, preferencesHelper);
  }
}
