package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppRequestReportRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;

public final class RoomModule_RequestReportRepositoryFactory implements Factory<RequestReportRepository> {
  private final RoomModule module;

  private final Provider<AppRequestReportRepository> appRequestReportRepositoryProvider;

  public RoomModule_RequestReportRepositoryFactory(RoomModule module, Provider<AppRequestReportRepository> appRequestReportRepositoryProvider) {
    this.module = module;
    this.appRequestReportRepositoryProvider = appRequestReportRepositoryProvider;
  }

  @Override
  public RequestReportRepository get() {
    return requestReportRepository(module, appRequestReportRepositoryProvider.get());
  }

  public static RoomModule_RequestReportRepositoryFactory create(RoomModule module, Provider<AppRequestReportRepository> appRequestReportRepositoryProvider) {
    return new RoomModule_RequestReportRepositoryFactory(module, appRequestReportRepositoryProvider);
  }

  public static RequestReportRepository requestReportRepository(RoomModule instance, AppRequestReportRepository appRequestReportRepository) {
    return Preconditions.checkNotNull(instance.requestReportRepository(appRequestReportRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
