package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.NomenclatureDao;

public final class RoomModule_ProvidesProductDaoFactory implements Factory<NomenclatureDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesProductDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NomenclatureDao get() {
    return providesProductDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesProductDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesProductDaoFactory(module, appDatabaseProvider);
  }

  public static NomenclatureDao providesProductDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesProductDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
