package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentDao;

public final class RoomModule_ProvidesCrptDocumentDaoFactory implements Factory<CrptDocumentDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesCrptDocumentDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CrptDocumentDao get() {
    return providesCrptDocumentDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesCrptDocumentDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesCrptDocumentDaoFactory(module, appDatabaseProvider);
  }

  public static CrptDocumentDao providesCrptDocumentDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesCrptDocumentDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
