/*
 * Dagger factory for AppCrptDocumentRepository. It holds providers for the DAO and the
 * ModelMapper. Each call to get asks both providers for their instances and builds a new
 * repository, with no caching in the factory itself. create builds the factory, and newInstance
 * calls the constructor directly.
 */
package ru.evvitra.pos.data.db.repository.crpt;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppCrptDocumentRepository_Factory implements Factory<AppCrptDocumentRepository> {
  private final Provider<CrptDocumentDao> crptDocumentDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppCrptDocumentRepository_Factory(
      Provider<CrptDocumentDao> crptDocumentDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.crptDocumentDaoProvider = crptDocumentDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppCrptDocumentRepository get() {
    // Both providers are asked again on every call, so any sharing depends on their own scope.
    return newInstance(crptDocumentDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppCrptDocumentRepository_Factory create(
      Provider<CrptDocumentDao> crptDocumentDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppCrptDocumentRepository_Factory(crptDocumentDaoProvider, modelMapperProvider);
  }

  public static AppCrptDocumentRepository newInstance(CrptDocumentDao crptDocumentDao,
      ModelMapper modelMapper) {
    return new AppCrptDocumentRepository(crptDocumentDao, modelMapper);
  }
}
