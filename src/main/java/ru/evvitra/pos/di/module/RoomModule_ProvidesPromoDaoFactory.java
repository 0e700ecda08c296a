package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.PromoDao;

public final class RoomModule_ProvidesPromoDaoFactory implements Factory<PromoDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesPromoDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PromoDao get() {
    return providesPromoDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPromoDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesPromoDaoFactory(module, appDatabaseProvider);
  }

  public static PromoDao providesPromoDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesPromoDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
