package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.ReceiptDao;

public final class RoomModule_ProvidesReceiptDaoFactory implements Factory<ReceiptDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesReceiptDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ReceiptDao get() {
    return providesReceiptDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesReceiptDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesReceiptDaoFactory(module, appDatabaseProvider);
  }

  public static ReceiptDao providesReceiptDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesReceiptDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
