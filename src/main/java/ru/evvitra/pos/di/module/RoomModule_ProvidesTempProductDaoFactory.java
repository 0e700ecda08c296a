package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.TempNomenclatureDao;

public final class RoomModule_ProvidesTempProductDaoFactory implements Factory<TempNomenclatureDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesTempProductDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TempNomenclatureDao get() {
    return providesTempProductDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesTempProductDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesTempProductDaoFactory(module, appDatabaseProvider);
  }

  public static TempNomenclatureDao providesTempProductDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesTempProductDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
