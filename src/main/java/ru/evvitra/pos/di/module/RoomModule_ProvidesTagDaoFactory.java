package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.TagDao;

public final class RoomModule_ProvidesTagDaoFactory implements Factory<TagDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesTagDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TagDao get() {
    return providesTagDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesTagDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesTagDaoFactory(module, appDatabaseProvider);
  }

  public static TagDao providesTagDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesTagDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
