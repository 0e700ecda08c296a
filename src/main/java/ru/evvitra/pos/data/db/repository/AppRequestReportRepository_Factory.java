/*
 * Supplies AppRequestReportRepository to Dagger, holding providers for its DAO and ModelMapper
 * rather than the objects themselves.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppRequestReportRepository_Factory implements Factory<AppRequestReportRepository> {
  private final Provider<RequestReportDao> requestReportDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppRequestReportRepository_Factory(
      Provider<RequestReportDao> requestReportDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.requestReportDaoProvider = requestReportDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppRequestReportRepository get() {
    // Resolves both providers on every call and builds a fresh repository, so repeated calls never
    // hand back the same repository object.
    return newInstance(requestReportDaoProvider.get(), modelMapperProvider.get());
  }

  /**
   * This static entry point only stores the providers; nothing is resolved until get() runs.
   */
  public static AppRequestReportRepository_Factory create(
      Provider<RequestReportDao> requestReportDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppRequestReportRepository_Factory(requestReportDaoProvider, modelMapperProvider);
  }

  /**
   * Constructs directly from already-resolved dependencies; get() routes through here so the
   * constructor call appears once.
   */
  public static AppRequestReportRepository newInstance(RequestReportDao requestReportDao,
      ModelMapper modelMapper) {
    return new AppRequestReportRepository(requestReportDao, modelMapper);
  }
}
